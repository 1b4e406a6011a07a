/*
 * Builds UploadAttachmentUC objects from a ChatRepository supplied through a provider.
 * SendImagesMessageUC_Factory takes an UploadAttachmentUC provider as one of its two inputs.
 */
package me.mitaro.domain.usecases;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.mitaro.domain.repository.chat.ChatRepository;

public final class UploadAttachmentUC_Factory implements Factory<UploadAttachmentUC> {
  private final Provider<ChatRepository> chatRepositoryProvider;

  public UploadAttachmentUC_Factory(Provider<ChatRepository> chatRepositoryProvider) {
    this.chatRepositoryProvider = chatRepositoryProvider;
  }

  /**
   * The repository is looked up when this is called, and a new UploadAttachmentUC is returned each
   * time.
   */
  @Override
  public UploadAttachmentUC get() {
    return newInstance(chatRepositoryProvider.get());
  }

  public static UploadAttachmentUC_Factory create(
      Provider<ChatRepository> chatRepositoryProvider) {
    return new UploadAttachmentUC_Factory(chatRepositoryProvider);
  }

  public static UploadAttachmentUC newInstance(ChatRepository chatRepository) {
    return new UploadAttachmentUC(chatRepository);
  }
}
