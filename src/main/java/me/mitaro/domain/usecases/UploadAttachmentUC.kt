/*
 * Uploads one attachment's bytes and MIME type under a message id through the chat repository and
 * returns the resulting Attachment; Params overrides equality so its byte array is compared by
 * content.
 */
package me.mitaro.domain.usecases

import javax.inject.Inject

import me.mitaro.domain.models.Attachment
import me.mitaro.domain.repository.chat.ChatRepository

class UploadAttachmentUC @Inject constructor(
  private val chatRepository: ChatRepository,
) : BaseUC<Attachment, UploadAttachmentUC.Params>() {
  override suspend fun runOnBackground(params: Params): Attachment {
    return chatRepository.uploadAttachment(params.messageId, params.bytes, params.mimeType)
  }

  data class Params(
    val messageId: String,
    val bytes: ByteArray,
    val mimeType: String,
  ) {
    /**
     * Generated data-class equality would compare the ByteArray by reference; contentEquals makes
     * two Params with equal bytes equal.
     */
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Params) return false
      if (messageId != other.messageId) return false
      if (!bytes.contentEquals(other.bytes)) return false
      return mimeType == other.mimeType
    }

    /**
     * contentHashCode keeps this consistent with equals, folding fields with the usual 31
     * multiplier.
     */
    override fun hashCode(): Int {
      var result = messageId.hashCode()
      result = 31 * result + bytes.contentHashCode()
      result = 31 * result + mimeType.hashCode()
      return result
    }
  }
}
