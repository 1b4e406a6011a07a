/*
 * Wraps each ChatApi call in validate and returns its result as a domain model. Only
 * uploadAttachment does work of its own, building an OkHttp request body first; the other methods
 * pass their arguments straight through.
 */
package me.mitaro.data.chat.datasources

import me.mitaro.data.chat.api.ChatApi
import me.mitaro.data.support.validate
import me.mitaro.domain.models.Attachment
import me.mitaro.domain.models.Chat
import me.mitaro.domain.models.ChatToken
import me.mitaro.domain.models.Message
import me.mitaro.domain.models.MessageId
import me.mitaro.domain.models.Operator

import okhttp3.MediaType
import okhttp3.RequestBody

class ChatRemoteDataSource(
    private val chatApi: ChatApi
) {

    suspend fun getChatToken(): ChatToken =
        validate {
            chatApi.getChatToken()
        }

    /**
     * offset is forwarded unchanged, so how pages are counted depends on the backend.
     */
    suspend fun getChats(offset: Int): List<Chat> =
        validate {
            chatApi.getChats(offset = offset)
        }

    suspend fun getMessages(chatId: String, offset: Int): List<Message> =
        validate {
            chatApi.getMessages(chatId = chatId, offset = offset)
        }

    /**
     * The result is nullable, so callers must handle the no-operator case.
     */
    suspend fun getOperator(): Operator? =
        validate {
            chatApi.getOperator()
        }

    suspend fun addOperator(chatId: String, operatorId: Int) {
        validate {
            chatApi.addOperator(chatId, operatorId)
        }
    }

    suspend fun uploadAttachment(messageId: String, bytes: ByteArray, mimeType: String): Attachment {
        // Built before validate runs, so anything thrown here is not handled by validate;
        // MediaType.parse returns null for a malformed type string, leaving the body without a
        // content type.
        val requestBody = RequestBody.create(MediaType.parse(mimeType), bytes)
        return validate {
            chatApi.uploadAttachment(messageId, requestBody)
        }
    }

    /**
     * The caller supplies messageId, and a null text is forwarded as is.
     */
    suspend fun sendMessage(chatId: String, messageId: String, text: String?): MessageId =
        validate {
            chatApi.sendMessage(chatId, messageId, text)
        }

    suspend fun markMessageRead(messageId: String) {
        validate {
            chatApi.markMessageRead(messageId)
        }
    }
}
