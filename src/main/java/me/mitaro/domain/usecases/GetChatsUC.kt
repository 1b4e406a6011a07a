/*
 * Fetches one page of chats from the chat repository, passing the caller's offset through
 * unchanged as the only input.
 */
package me.mitaro.domain.usecases

import javax.inject.Inject

import me.mitaro.domain.models.Chat
import me.mitaro.domain.repository.chat.ChatRepository

class GetChatsUC @Inject constructor(private val chatRepository: ChatRepository) : BaseUC<List<Chat>, GetChatsUC.Params>() {

    override suspend fun runOnBackground(params: Params): List<Chat> = chatRepository.getChats(params.offset)

    data class Params(val offset: Int)
}
