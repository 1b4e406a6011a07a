/*
 * Assembles SendImagesMessageUC from two other use cases, UploadAttachmentUC and SendMessageUC,
 * rather than from repositories directly. Building it therefore first obtains those two from their
 * providers.
 */
package me.mitaro.domain.usecases;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SendImagesMessageUC_Factory implements Factory<SendImagesMessageUC> {
  private final Provider<UploadAttachmentUC> uploadImageUCProvider;

  private final Provider<SendMessageUC> sendMessageUCProvider;

  public SendImagesMessageUC_Factory(Provider<UploadAttachmentUC> uploadImageUCProvider,
      Provider<SendMessageUC> sendMessageUCProvider) {
    this.uploadImageUCProvider = uploadImageUCProvider;
    this.sendMessageUCProvider = sendMessageUCProvider;
  }

  /**
   * The upload use case is resolved before the send use case. The field called
   * uploadImageUCProvider holds the UploadAttachmentUC provider, and both results are handed to
   * newInstance in constructor order.
   */
  @Override
  public SendImagesMessageUC get() {
    return newInstance(uploadImageUCProvider.get(), sendMessageUCProvider.get());
  }

  public static SendImagesMessageUC_Factory create(
      Provider<UploadAttachmentUC> uploadImageUCProvider,
      Provider<SendMessageUC> sendMessageUCProvider) {
    return new SendImagesMessageUC_Factory(uploadImageUCProvider, sendMessageUCProvider);
  }

  public static SendImagesMessageUC newInstance(UploadAttachmentUC uploadImageUC,
      SendMessageUC sendMessageUC) {
    return new SendImagesMessageUC(uploadImageUC, sendMessageUC);
  }
}
