/*
 * Marks one chat message as read by passing the message id from Params straight to the chat
 * repository, with no result.
 */
package me.mitaro.domain.usecases

import javax.inject.Inject

import me.mitaro.domain.repository.chat.ChatRepository

class MarkMessageReadUC @Inject constructor(
    private val chatRepository: ChatRepository
) : BaseUC<Unit, MarkMessageReadUC.Params>() {

    override suspend fun runOnBackground(params: Params) {
        chatRepository.markMessageRead(params.messageId)
    }

    data class Params(val messageId: String)
}
