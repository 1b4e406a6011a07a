/*
 * Produces SendMessageUC objects by resolving a ChatRepository from a provider and passing it to
 * the constructor.
 */
package me.mitaro.domain.usecases;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.mitaro.domain.repository.chat.ChatRepository;

public final class SendMessageUC_Factory implements Factory<SendMessageUC> {
  private final Provider<ChatRepository> chatRepositoryProvider;

  public SendMessageUC_Factory(Provider<ChatRepository> chatRepositoryProvider) {
    this.chatRepositoryProvider = chatRepositoryProvider;
  }

  /**
   * The repository is requested on each call rather than cached, and every call yields a new
   * SendMessageUC. A provider that throws means no instance is returned.
   */
  @Override
  public SendMessageUC get() {
    return newInstance(chatRepositoryProvider.get());
  }

  public static SendMessageUC_Factory create(
      Provider<ChatRepository> chatRepositoryProvider) {
    return new SendMessageUC_Factory(chatRepositoryProvider);
  }

  public static SendMessageUC newInstance(ChatRepository chatRepository) {
    return new SendMessageUC(chatRepository);
  }
}
