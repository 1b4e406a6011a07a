/*
 * Creates a GetChatTokenUC from a ChatRepository provider; ConnectToCentrifugeUC_Factory in the
 * same package can take a provider of this use case as one of its inputs.
 */
package me.mitaro.domain.usecases;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.mitaro.domain.repository.chat.ChatRepository;

public final class GetChatTokenUC_Factory implements Factory<GetChatTokenUC> {
  private final Provider<ChatRepository> chatRepositoryProvider;

  public GetChatTokenUC_Factory(Provider<ChatRepository> chatRepositoryProvider) {
    this.chatRepositoryProvider = chatRepositoryProvider;
  }

  @Override
  public GetChatTokenUC get() {
    return newInstance(chatRepositoryProvider.get());
  }

  public static GetChatTokenUC_Factory create(Provider<ChatRepository> chatRepositoryProvider) {
    return new GetChatTokenUC_Factory(chatRepositoryProvider);
  }

  /**
   * get() delegates here after resolving the repository provider, so each call builds a new use
   * case.
   */
  public static GetChatTokenUC newInstance(ChatRepository chatRepository) {
    return new GetChatTokenUC(chatRepository);
  }
}
