/*
 * Builds GetMessagesUC objects for dependency injection. It holds a ChatRepository provider and
 * passes the repository that provider supplies to the use case constructor.
 */
package me.mitaro.domain.usecases;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.mitaro.domain.repository.chat.ChatRepository;

public final class GetMessagesUC_Factory implements Factory<GetMessagesUC> {
  private final Provider<ChatRepository> chatRepositoryProvider;

  public GetMessagesUC_Factory(Provider<ChatRepository> chatRepositoryProvider) {
    this.chatRepositoryProvider = chatRepositoryProvider;
  }

  /**
   * The repository is looked up when this is called, not when the factory is created. Every call
   * constructs a separate GetMessagesUC, so nothing is cached here.
   */
  @Override
  public GetMessagesUC get() {
    return newInstance(chatRepositoryProvider.get());
  }

  public static GetMessagesUC_Factory create(
      Provider<ChatRepository> chatRepositoryProvider) {
    return new GetMessagesUC_Factory(chatRepositoryProvider);
  }

  public static GetMessagesUC newInstance(ChatRepository chatRepository) {
    return new GetMessagesUC(chatRepository);
  }
}
