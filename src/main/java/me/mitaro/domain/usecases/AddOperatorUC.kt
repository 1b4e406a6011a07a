/*
 * Fetches the operator, assigns that operator's userId to the given chat, and returns the
 * operator. A null operator throws NullPointerException before addOperator runs.
 */
package me.mitaro.domain.usecases

import javax.inject.Inject

import me.mitaro.domain.models.Operator
import me.mitaro.domain.repository.chat.ChatRepository

class AddOperatorUC @Inject constructor(private val chatRepository: ChatRepository) : BaseUC<Operator, AddOperatorUC.Params>() {

    override suspend fun runOnBackground(params: Params): Operator {
        val operator = chatRepository.getOperator()
        chatRepository.addOperator(params.chatId, operator!!.userId)
        return operator
    }

    data class Params(val chatId: String)

}
