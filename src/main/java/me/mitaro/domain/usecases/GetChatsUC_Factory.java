/*
 * Builds a GetChatsUC around a ChatRepository taken from its provider. Every get() resolves the
 * provider again and constructs a new use case.
 */
package me.mitaro.domain.usecases;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.mitaro.domain.repository.chat.ChatRepository;

public final class GetChatsUC_Factory implements Factory<GetChatsUC> {
  private final Provider<ChatRepository> chatRepositoryProvider;

  public GetChatsUC_Factory(Provider<ChatRepository> chatRepositoryProvider) {
    this.chatRepositoryProvider = chatRepositoryProvider;
  }

  @Override
  public GetChatsUC get() {
    return newInstance(chatRepositoryProvider.get());
  }

  public static GetChatsUC_Factory create(Provider<ChatRepository> chatRepositoryProvider) {
    return new GetChatsUC_Factory(chatRepositoryProvider);
  }

  /**
   * Shared construction path that forwards the repository straight to the constructor.
   */
  public static GetChatsUC newInstance(ChatRepository chatRepository) {
    return new GetChatsUC(chatRepository);
  }
}
