/*
 * Builds an AddOperatorUC around a ChatRepository taken from its provider. Each get() asks the
 * provider anew and returns a freshly constructed use case.
 */
package me.mitaro.domain.usecases;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.mitaro.domain.repository.chat.ChatRepository;

public final class AddOperatorUC_Factory implements Factory<AddOperatorUC> {
  private final Provider<ChatRepository> chatRepositoryProvider;

  public AddOperatorUC_Factory(Provider<ChatRepository> chatRepositoryProvider) {
    this.chatRepositoryProvider = chatRepositoryProvider;
  }

  @Override
  public AddOperatorUC get() {
    return newInstance(chatRepositoryProvider.get());
  }

  public static AddOperatorUC_Factory create(Provider<ChatRepository> chatRepositoryProvider) {
    return new AddOperatorUC_Factory(chatRepositoryProvider);
  }

  /**
   * Shared by get() and by callers that bypass the provider; it simply forwards the repository to
   * the constructor.
   */
  public static AddOperatorUC newInstance(ChatRepository chatRepository) {
    return new AddOperatorUC(chatRepository);
  }
}
