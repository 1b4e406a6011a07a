/*
 * Implements ChatRepository by passing each call to the remote data source. The chat token is the
 * exception: it can be read from the local data source first, and otherwise it is fetched remotely
 * and written back locally. Only getChatToken and clearChatToken touch local storage. Chat,
 * message, operator and attachment operations go straight to the remote side.
 */
package me.mitaro.data.chat.repository

import me.mitaro.data.chat.datasources.ChatLocalDataSource
import me.mitaro.data.chat.datasources.ChatRemoteDataSource
import me.mitaro.data.exceptions.NoCachedValueException
import me.mitaro.domain.models.Attachment
import me.mitaro.domain.models.Chat
import me.mitaro.domain.models.ChatToken
import me.mitaro.domain.models.Message
import me.mitaro.domain.models.MessageId
import me.mitaro.domain.models.Operator
import me.mitaro.domain.repository.chat.ChatRepository

class ChatRepositoryImpl(private val chatLocalDataSource: ChatLocalDataSource,
                         private val chatRemoteDataSource: ChatRemoteDataSource) : ChatRepository {

    /**
     * With checkCache true, a cached token is returned without a remote call, and a
     * NoCachedValueException falls through to the remote fetch. With false, the remote token is
     * always fetched and replaces the local one.
     */
    override suspend fun getChatToken(checkCache: Boolean): ChatToken {
        var result: ChatToken?
        if (checkCache) {
            try {
                result = chatLocalDataSource.chatToken
                return result
            } catch (e: NoCachedValueException) {
                e.printStackTrace()
            }

        }
        result = chatRemoteDataSource.getChatToken()
        // Storing the fresh token lets later checkCache calls skip the remote fetch.
        chatLocalDataSource.chatToken = result
        return result
    }

    override fun clearChatToken() {
        chatLocalDataSource.clearChatToken()
    }

    override suspend fun getChats(offset: Int): List<Chat> {
        return chatRemoteDataSource.getChats(offset)
    }

    override suspend fun getMessages(chatId: String, offset: Int): List<Message> {
        return chatRemoteDataSource.getMessages(chatId, offset)
    }

    override suspend fun getOperator(): Operator? {
        return chatRemoteDataSource.getOperator()
    }

    override suspend fun addOperator(chatId: String, operatorId: Int) {
        return chatRemoteDataSource.addOperator(chatId, operatorId)
    }

    override suspend fun uploadAttachment(messageId: String, bytes: ByteArray, mimeType: String): Attachment {
        return chatRemoteDataSource.uploadAttachment(messageId, bytes, mimeType)
    }

    override suspend fun sendMessage(chatId: String, messageId: String, text: String?): MessageId {
        return chatRemoteDataSource.sendMessage(chatId, messageId, text)
    }

    override suspend fun markMessageRead(messageId: String) {
        return chatRemoteDataSource.markMessageRead(messageId)
    }
}
