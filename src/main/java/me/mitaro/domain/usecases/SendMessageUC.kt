/*
 * Passes the chat id, message id and optional text straight to the chat repository's sendMessage
 * and returns the MessageId it gives back.
 */
package me.mitaro.domain.usecases

import javax.inject.Inject

import me.mitaro.domain.models.MessageId
import me.mitaro.domain.repository.chat.ChatRepository

class SendMessageUC @Inject constructor(
  private val chatRepository: ChatRepository,
) : BaseUC<MessageId, SendMessageUC.Params>() {
  override suspend fun runOnBackground(params: Params): MessageId {
    return chatRepository.sendMessage(params.chatId, params.messageId, params.text)
  }

  /**
   * text defaults to null, so a message can be sent with ids alone.
   */
  data class Params(
    val chatId: String,
    val messageId: String,
    val text: String? = null,
  )
}
