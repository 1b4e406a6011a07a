/*
 * Builds MarkMessageReadUC objects around a ChatRepository taken from a provider, so the use case
 * receives whichever repository the injection graph binds.
 */
package me.mitaro.domain.usecases;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.mitaro.domain.repository.chat.ChatRepository;

public final class MarkMessageReadUC_Factory implements Factory<MarkMessageReadUC> {
  private final Provider<ChatRepository> chatRepositoryProvider;

  public MarkMessageReadUC_Factory(Provider<ChatRepository> chatRepositoryProvider) {
    this.chatRepositoryProvider = chatRepositoryProvider;
  }

  /**
   * The provider is consulted at call time, and a separate MarkMessageReadUC is created for every
   * call rather than reused.
   */
  @Override
  public MarkMessageReadUC get() {
    return newInstance(chatRepositoryProvider.get());
  }

  public static MarkMessageReadUC_Factory create(
      Provider<ChatRepository> chatRepositoryProvider) {
    return new MarkMessageReadUC_Factory(chatRepositoryProvider);
  }

  public static MarkMessageReadUC newInstance(ChatRepository chatRepository) {
    return new MarkMessageReadUC(chatRepository);
  }
}
