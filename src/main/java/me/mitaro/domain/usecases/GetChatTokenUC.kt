/*
 * Fetches a chat token from the chat repository, forwarding the checkCache flag unchanged as its
 * only input.
 */
package me.mitaro.domain.usecases

import javax.inject.Inject

import me.mitaro.domain.models.ChatToken
import me.mitaro.domain.repository.chat.ChatRepository

class GetChatTokenUC @Inject constructor(
    private val chatRepository: ChatRepository
) : BaseUC<ChatToken, GetChatTokenUC.Params>() {

    override suspend fun runOnBackground(
        params: Params
    ): ChatToken = chatRepository.getChatToken(params.checkCache)

    data class Params(val checkCache: Boolean)
}
