/*
 * Fetches one page of messages for a single chat, forwarding the chat id and offset to the chat
 * repository as given.
 */
package me.mitaro.domain.usecases

import javax.inject.Inject

import me.mitaro.domain.models.Message
import me.mitaro.domain.repository.chat.ChatRepository

class GetMessagesUC @Inject constructor(private val chatRepository: ChatRepository) : BaseUC<List<Message>, GetMessagesUC.Params>() {

    override suspend fun runOnBackground(params: Params): List<Message> =
            chatRepository.getMessages(params.chatId, params.offset)

    data class Params(val chatId: String, val offset: Int)
}
