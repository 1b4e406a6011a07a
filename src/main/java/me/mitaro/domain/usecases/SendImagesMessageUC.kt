package me.mitaro.domain.usecases

import javax.inject.Inject
import kotlinx.coroutines.CancellationException

import me.mitaro.domain.models.Attachment
import me.mitaro.domain.models.ByteImage

class SendImagesMessageUC @Inject constructor(
  private val uploadImageUC: UploadAttachmentUC,
  private val sendMessageUC: SendMessageUC,
) : BaseUC<List<Attachment>, SendImagesMessageUC.Params>() {
  override suspend fun runOnBackground(params: Params): List<Attachment> {
    val uploadedImages = mutableListOf<Attachment>()
    // Uploads run one at a time in list order. An image whose upload throws is left out of the
    // result and does not stop the rest, so the result can be shorter than images. Cancellation
    // stops them all.
    params.images.forEach { image ->
      try {
        val uploadAttachment = uploadImageUC.runOnBackground(
          UploadAttachmentUC.Params(
            params.messageId,
            image.bytes,
            image.mimeType
          )
        )
        uploadedImages.add(uploadAttachment)
      } catch (e: CancellationException) {
        throw e
      } catch (e: Exception) {
        e.printStackTrace()
      }
    }
    // Sent after all uploads, even when none succeeded or images is empty.
    sendMessageUC.runOnBackground(SendMessageUC.Params(params.chatId, params.messageId))
    return uploadedImages
  }

  data class Params(
    val messageId: String,
    val images: List<ByteImage>,
    val chatId: String,
  )
}
