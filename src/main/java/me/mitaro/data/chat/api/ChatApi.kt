/*
 * Declares the Retrofit endpoints for support chat. These cover fetching the operator, paging
 * chats and messages by offset, getting a chat token, sending a message, uploading an attachment
 * against a message id, marking a message read and adding a staff member to a chat. Every call is
 * suspend and returns the raw Response wrapping ResponseBody, so callers check the HTTP status and
 * unwrap the payload themselves.
 */
package me.mitaro.data.chat.api

import me.mitaro.domain.models.Attachment
import me.mitaro.domain.models.Chat
import me.mitaro.domain.models.ChatToken
import me.mitaro.domain.models.Message
import me.mitaro.domain.models.MessageId
import me.mitaro.domain.models.Operator
import me.mitaro.domain.models.ResponseBody

import okhttp3.RequestBody

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

interface ChatApi {

    /**
     * The operator is nullable inside the body, so a successful response may still carry no
     * operator.
     */
    @GET("mobileapi/v5/support/operator/")
    suspend fun getOperator(): Response<ResponseBody<Operator?>>

    // Chat

    @GET("chat/list/")
    suspend fun getChats(@Query("offset") offset: Int): Response<ResponseBody<List<Chat>>>

    @GET("chat/{chatId}/messages/")
    suspend fun getMessages(
        @Path("chatId") chatId: String,
        @Query("offset") offset: Int
    ): Response<ResponseBody<List<Message>>>

    @GET("chat/")
    suspend fun getChatToken(): Response<ResponseBody<ChatToken>>

    // Message

    @FormUrlEncoded
    @POST("chat/{chatId}/messages")
    suspend fun sendMessage(
        @Path("chatId") chatId: String,
        @Field("id") messageId: String,
        @Field("text") text: String?
    ): Response<ResponseBody<MessageId>>

    /**
     * The file content goes as the raw PUT body, not as multipart or form fields.
     */
    @PUT("chat/message/{messageId}/upload/")
    suspend fun uploadAttachment(
        @Path("messageId") messageId: String,
        @Body attachment: RequestBody
    ): Response<ResponseBody<Attachment>>

    @PUT("chat/message/{messageId}")
    suspend fun markMessageRead(@Path("messageId") messageId: String): Response<ResponseBody<Unit>>

    @FormUrlEncoded
    @PUT("chat/{chatId}/member/staff/")
    suspend fun addOperator(
        @Path("chatId") chatId: String,
        @Field("staff_id") operatorId: Int
    ): Response<ResponseBody<Unit>>
}
