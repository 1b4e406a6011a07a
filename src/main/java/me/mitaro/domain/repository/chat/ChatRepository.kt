/*
 * Declares the chat backend operations: obtaining a chat token, listing chats and messages by
 * offset, sending messages, uploading attachments and assigning an operator to a chat. Every
 * suspend function here declares Exception; clearChatToken is the only member that does not.
 */
package me.mitaro.domain.repository.chat

import me.mitaro.domain.models.Attachment
import me.mitaro.domain.models.Chat
import me.mitaro.domain.models.ChatToken
import me.mitaro.domain.models.Message
import me.mitaro.domain.models.MessageId
import me.mitaro.domain.models.Operator

interface ChatRepository {

    @Throws(Exception::class)
    suspend fun getChatToken(checkCache: Boolean): ChatToken

    /**
     * The result is nullable; AddOperatorUC reads its userId through a non-null assertion.
     */
    @Throws(Exception::class)
    suspend fun getOperator(): Operator?

    @Throws(Exception::class)
    suspend fun getChats(offset: Int): List<Chat>

    @Throws(Exception::class)
    suspend fun addOperator(chatId: String, operatorId: Int)

    @Throws(Exception::class)
    suspend fun getMessages(chatId: String, offset: Int): List<Message>

    @Throws(Exception::class)
    suspend fun sendMessage(chatId: String, messageId: String, text: String?): MessageId

    @Throws(Exception::class)
    suspend fun markMessageRead(messageId: String)

    @Throws(Exception::class)
    suspend fun uploadAttachment(messageId: String, bytes: ByteArray, mimeType: String): Attachment

    fun clearChatToken()

}
