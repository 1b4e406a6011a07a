/*
 * Drives a chat detail screen: on attach it connects to the realtime server, subscribes to the
 * chat's public channel for typing events, loads paged message history and fetches the profile
 * used as the typing payload. Outgoing text messages are shown at once with a client UUID and
 * SENDING status, then marked SENT when the use case succeeds; image messages appear only after
 * the upload returns attachments. Incoming chat updates and push events are filtered to the
 * current chat and to other users before they reach the view. `chat` must be set before
 * onViewAttached, because message, operator and channel calls are skipped while it or its id is
 * null. destroy unsubscribes every use case, cancels the typing timer and leaves the channel.
 */
package me.mitaro.presentation.chat.detail

import io.github.bratara.centrifuge.common.Error
import io.github.bratara.centrifuge.publish.PublishCallback
import io.github.bratara.centrifuge.publish.PublishCallback.PublishResult
import io.github.bratara.centrifuge.subscriptions.Subscription
import io.github.bratara.centrifuge.subscriptions.SubscriptionEventListener

import java.util.Date
import java.util.UUID
import java.util.concurrent.CancellationException

import javax.inject.Inject

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import me.mitaro.Constants
import me.mitaro.data.chat.ws.Centrifuge
import me.mitaro.data.exceptions.BackendResponseException
import me.mitaro.data.push.PushNotificationEvent
import me.mitaro.domain.models.Attachment
import me.mitaro.domain.models.ByteImage
import me.mitaro.domain.models.Chat
import me.mitaro.domain.models.ChatUser
import me.mitaro.domain.models.Message
import me.mitaro.domain.models.MessageId
import me.mitaro.domain.models.Operator
import me.mitaro.domain.models.Profile
import me.mitaro.domain.usecases.AddOperatorUC
import me.mitaro.domain.usecases.BaseObserver
import me.mitaro.domain.usecases.BaseUC
import me.mitaro.domain.usecases.ConnectToCentrifugeUC
import me.mitaro.domain.usecases.GetMessagesUC
import me.mitaro.domain.usecases.GetProfileUC
import me.mitaro.domain.usecases.MarkMessageReadUC
import me.mitaro.domain.usecases.SendImagesMessageUC
import me.mitaro.domain.usecases.SendMessageUC
import me.mitaro.metrics.Metrics
import me.mitaro.presentation.base.BasePresenter
import me.mitaro.presentation.chat.MessageStatus
import me.mitaro.util.DateFormatter
import me.mitaro.util.extensions.toChatUser

import org.json.JSONException
import org.json.JSONObject

class ChatPresenter @Inject constructor(
    private val connectToCentrifugeUC: ConnectToCentrifugeUC,
    private val getMessagesUC: GetMessagesUC,
    private val addOperatorUC: AddOperatorUC,
    private val sendMessageUC: SendMessageUC,
    private val sendImagesMessageUC: SendImagesMessageUC,
    private val markMessageReadUC: MarkMessageReadUC,
    private val getProfileUC: GetProfileUC,
    private val centrifuge: Centrifuge,
    private val metrics: Metrics
): BasePresenter<ChatView>() {

    /**
     * Paging offset sent with each history request; reset to 0 on refresh, advanced by the size of
     * each loaded page and by one for every incoming message accepted in onChat.
     */
    internal var offset = 0
    internal var chat: Chat? = null
    /**
     * Blocks overlapping history requests; set before the request and cleared on success or error.
     */
    private var isLoading = false
    /**
     * Becomes false once a page comes back empty, after which only a refresh can load again.
     */
    private var hasMorePages = true
    /**
     * Starts as an idle Job so it can be cancelled before any typing event has arrived.
     */
    private var typingJob: Job = Job()
    /**
     * JSON payload built from the profile; stays null until the profile loads, and publishTyping
     * triggers the fetch while it is null.
     */
    private var dataForPublishingTyping: String? = null


    override fun onViewAttached() {
        super.onViewAttached()
        // Connects first, so the check below sees the new connection state; if it is neither
        // connected nor connecting, the user id is not set and no channel subscription is made
        // here.
        connectToCentrifugeUC.run()
        if(centrifuge.isConnectedOrConnecting()) {
            view?.setUserId(centrifuge.userId)
            subscribeToChatsPublicChannel()
        }
        getMessages(isRefreshed = true)
        getDataForPublishingTyping()
    }


    /**
     * Builds a JSON object with the profile id, "first last" as the nickname and the avatar; on
     * JSONException the trace is printed and the payload stays null, so the next publishTyping
     * call fetches the profile again.
     */
    private fun getDataForPublishingTyping() {
        getProfileUC.execute(BaseUC.None(), object : BaseObserver<Profile>() {
            override fun onSuccess(data: Profile) {
                try {
                    val jsonForPublishing = JSONObject().apply {
                        put(Constants.KEY_USER_ID, data.id)
                        put(Constants.KEY_USER_NICKNAME, "${data.firstName} ${data.lastName}")
                        put(Constants.KEY_USER_AVATAR, data.avatar)
                    }
                    dataForPublishingTyping = jsonForPublishing.toString()
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }

            override fun onBackendError(exception: BackendResponseException) {
                view?.showBackendError(exception)
            }

            override fun onError(exception: Exception) {
                view?.showError(exception)
            }

            override fun onLoading(isLoading: Boolean) {}
        })
    }


    /**
     * Marks only the first message from another user and then stops; for a page [own, other A,
     * other B] only A is sent to markMessagesRead.
     */
    private fun markMessagesRead(messages: List<Message>) {
        for(message in messages) {
            if(isMessageFromAnotherUser(message)) {
                markMessagesRead(message)
                return
            }
        }
    }


    /**
     * False when the current chat or its id is null, so nothing is accepted before the chat is
     * set.
     */
    private fun isMessageFromCurrentChat(newChat: Chat) = chat?.id?.equals(newChat.id) ?: false


    /**
     * A null message or a message without a sender counts as not from another user, so it is
     * ignored by callers.
     */
    private fun isMessageFromAnotherUser(message: Message?) =
        message?.sender?.let { it.userId != centrifuge.userId } ?: false


    private fun createMessage(senderId: Int,
                              messageId: String,
                              text: String?,
                              messageStatus: MessageStatus,
                              attachments: List<Attachment>?): Message {
        // The sender carries only the user id; createdAt is the device's current time written in
        // the server date format, and chatId may be null if no chat is set.
        val sender = ChatUser(userId = senderId)
        return Message(
            id = messageId,
            text = text,
            status = messageStatus.value,
            chatId = chat?.id,
            sender = sender,
            createdAt = DateFormatter.formatDate(Date(), DateFormatter.SERVER_DATE_TIME_FORMAT),
            attachments = attachments
        )
    }

    // Functions

    fun getUserId() {
        view?.setUserId(centrifuge.userId)
    }


    fun getMessages(isRefreshed: Boolean) {
        // Returns while a request is in flight; when no pages remain, only a refresh gets through.
        if (isLoading || !hasMorePages && !isRefreshed) return

        if (isRefreshed) offset = 0
        isLoading = true
        chat?.let { currentChat ->
            currentChat.id?.let { chatId ->

                getMessagesUC.execute(GetMessagesUC.Params(chatId, offset), object : BaseObserver<List<Message>>() {
                    override fun onSuccess(data: List<Message>) {
                        // Example: offset 0 and a page of 20 give offset 20 with more pages; a
                        // following empty page leaves offset 20, sets hasMorePages false and shows
                        // the deal message unless the chat is a system chat.
                        hasMorePages = data.isNotEmpty()
                        offset += data.size
                        view?.setShowDealMessage(!hasMorePages && !currentChat.isSystem)
                        view?.addMessages(data, isRefreshed)
                        isLoading = false
                        view?.hideLoading()
                        markMessagesRead(data)
                    }

                    override fun onLoading(isLoading: Boolean) {
                        // The full loading indicator appears only on refresh loads; page loads
                        // only hide it.
                        if(isLoading && isRefreshed) view?.showLoading() else view?.hideLoading()
                    }

                    override fun onBackendError(exception: BackendResponseException) {
                        view?.showBackendError(exception)
                        isLoading = false
                    }

                    override fun onError(exception: Exception) {
                        view?.showError(exception)
                        isLoading = false
                    }
                })
            }
        }
    }


    fun markMessagesRead(initialMessage: Message) {

        // Already-read messages send no request.
        if(initialMessage.status == MessageStatus.READ.value) return

        initialMessage.id?.let { messageId ->
            markMessageReadUC.execute(MarkMessageReadUC.Params(messageId), object : BaseObserver<Unit>() {
                override fun onSuccess(data: Unit) {
                    // The status is set to READ only after the server confirms, and the same
                    // object is then passed to the view.
                    initialMessage.status = MessageStatus.READ.value
                    view?.markMessagesRead(initialMessage)
                }

                override fun onBackendError(exception: BackendResponseException) {
                    view?.showBackendError(exception)
                }

                override fun onError(exception: Exception) {
                    view?.showError(exception)
                }

                override fun onLoading(isLoading: Boolean) {}
            })
        }
    }


    fun addOperator() {
        chat?.id?.let { chatId ->
            addOperatorUC.execute(AddOperatorUC.Params(chatId), object : BaseObserver<Operator>() {
                override fun onLoading(isLoading: Boolean) {
                    if(isLoading) view?.showLoading() else view?.hideLoading()
                }

                override fun onSuccess(data: Operator) {
                    // Adds the new operator to the local member list as a staff user without
                    // reloading the chat.
                    chat?.members?.add(
                        ChatUser().apply {
                            userId = data.userId
                            isStaff = true
                        }
                    )

                    view?.operatorAdded()
                    metrics.chatAddOperatorSuccess()
                }

                override fun onBackendError(exception: BackendResponseException) {
                    view?.showBackendError(exception)
                    metrics.chatAddOperatorFail()
                }

                override fun onError(exception: Exception) {
                    view?.showError(exception)
                    metrics.chatAddOperatorFail()
                }
            })
        }
    }


    fun sendMessage(text: String) {
        val senderId = centrifuge.userId
        // The client-generated UUID is both the local message id and the id sent to the server, so
        // markMessageSent can refer to the same entry shown here.
        val messageId = UUID.randomUUID().toString()
        val message = createMessage(
            senderId = senderId,
            messageId = messageId,
            text = text,
            messageStatus = MessageStatus.SENDING,
            attachments = null
        )

        // Shown before the request as SENDING; on failure only an error is shown and the status is
        // left unchanged.
        view?.addOrUpdateMessage(message)
        metrics.chatMessageSend()

        chat?.id?.let { chatId ->
            sendMessageUC.execute(SendMessageUC.Params(chatId, message.id!!, text),
                object : BaseObserver<MessageId>() {
                    override fun onSuccess(data: MessageId) {
                        message.status = MessageStatus.SENT.value
                        view?.markMessageSent(message)
                        metrics.chatMessageSendSuccess()
                    }

                    override fun onLoading(isLoading: Boolean) {}

                    override fun onBackendError(exception: BackendResponseException) {
                        view?.showBackendError(exception)
                        metrics.chatMessageSendFail()
                    }

                    override fun onError(exception: Exception) {
                        view?.showError(exception)
                        metrics.chatMessageSendFail()
                    }
                }
            )
        }
    }


    /**
     * Unlike text messages, nothing is shown until the upload succeeds; the message is then
     * created directly as SENT with the returned attachments and the UUID chosen before the
     * upload.
     */
    fun sendImagesMessage(images: List<ByteImage>) {
        val messageId = UUID.randomUUID().toString()

        chat?.id?.let { chatId ->
            sendImagesMessageUC.execute(SendImagesMessageUC.Params(messageId, images, chatId),
                object : BaseObserver<List<Attachment>>() {
                    override fun onSuccess(attachments: List<Attachment>) {
                        val message = createMessage(
                            senderId = centrifuge.userId,
                            messageId = messageId,
                            text = null,
                            messageStatus = MessageStatus.SENT,
                            attachments = attachments
                        )
                        view?.addOrUpdateMessage(message)
                        metrics.chatPhotoSendSuccess()
                    }

                    override fun onLoading(isLoading: Boolean) {
                        // Only hides the image loader when loading ends; the loader is not shown
                        // from here.
                        if(!isLoading) view?.hideImagesSendingLoading()
                    }

                    override fun onBackendError(exception: BackendResponseException) {
                        view?.showImagesSendingError()
                        metrics.chatPhotoSendFail()
                    }

                    override fun onError(exception: Exception) {
                        // Cancellation caused by cancelImagesSending is dropped silently, without
                        // an error or a fail metric.
                        if(exception is CancellationException) return
                        view?.showError(exception)
                        metrics.chatPhotoSendFail()
                    }
                }
            )
        }
    }


    fun cancelImagesSending() {
        // Unsubscribing the use case abandons the upload, so onSuccess never adds the message.
        sendImagesMessageUC.unsubscribe()
        view?.showMessageSendingCancellation()
    }


    fun onChat(chat: Chat) {

        // Only the chat's last message is considered, and only when it belongs to the open chat
        // and comes from another user; own messages are already displayed by sendMessage.
        if(!isMessageFromCurrentChat(chat)) return
        val message = chat.lastMessage ?: return
        if(!isMessageFromAnotherUser(message)) return

        view?.addOrUpdateMessage(message)
        // Counts the received message in the paging offset, so the next page request starts one
        // further along.
        offset++

        message.sender?.let { sender ->
            if(sender.isStaff) {
                metrics.chatMessageReceivedFromOperator()
            } else {
                metrics.chatMessageReceived()
            }
        }
    }

    fun onMessage(message: Message) {
        // Only READ updates reach the view; any other status is ignored.
        if(message.status == MessageStatus.READ.value) {
            view?.markMessagesRead(message)
        }
    }


    fun setConnectingStatus() {
        view?.handleConnectingStatus()
    }


    fun setDefaultStatus() {
        view?.handleDefaultStatus()
    }


    fun onPushNotification(pushNotificationEvent: PushNotificationEvent) {

        // The type check smart-casts data to Chat for the lines below.
        if(pushNotificationEvent.data !is Chat) return
        val chat = pushNotificationEvent.data

        if(!isMessageFromCurrentChat(chat)) return
        if(!isMessageFromAnotherUser(chat.lastMessage)) return

        // Hides the system notification for a message from another user in the chat that is
        // already open.
        view?.hideNotification(pushNotificationEvent.id)
    }


    fun subscribeToChatsPublicChannel() {
        chat?.id?.let { chatId ->
            centrifuge.subscribeToChatsPublicChannel(chatId, object : SubscriptionEventListener() {
                override fun onPublication(sub: Subscription, event: PublicationEvent) {
                    super.onPublication(sub, event)
                    // Each publication carries another member's typing payload; echoes of the
                    // current user's own publications are ignored by the id check.
                    val chatUser = event.data.toChatUser()
                    if(chatUser.userId != centrifuge.userId) {
                        // Shows the typing status for 3000 ms after the last publication, then
                        // restores the default status.
                        typingJob.cancel()
                        // Runs on the main dispatcher because it touches the view; the scope is
                        // new for each event and is reachable only through typingJob, which
                        // destroy cancels.
                        typingJob = CoroutineScope(Dispatchers.Main).launch {
                            view?.handleTypingStatus(chatUser)
                            delay(3000)
                            view?.handleDefaultStatus()
                        }
                    }
                }
            })
        }
    }


    fun publishTyping() {
        // The first call without a payload only starts the profile fetch and publishes nothing;
        // later calls publish the JSON bytes.
        if(dataForPublishingTyping == null) {
            getDataForPublishingTyping()
        } else {
            chat?.id?.let { chatId ->
                centrifuge.publishToChatsPublicChannel(chatId, dataForPublishingTyping!!.toByteArray(), object : PublishCallback {
                    // Publish results and failures are ignored; typing signals are not retried.
                    override fun onReplyError(error: Error?) {}
                    override fun onReplySuccess(result: PublishResult?) {}
                    override fun onSendFail(error: Throwable?) {}
                })
            }
        }
    }


    fun unsubscribeFromChatsPublicChannel() {
        // Does nothing when no chat id is set.
        chat?.id?.let { chatId ->
            centrifuge.unsubscribeFromChatsPublicChannel(chatId)
        }
    }


    // Lifecycle

    override fun destroy() {
        super.destroy()
        // Unsubscribing each use case stops callbacks that would otherwise reach the view after
        // destroy.
        getMessagesUC.unsubscribe()
        addOperatorUC.unsubscribe()
        sendMessageUC.unsubscribe()
        sendImagesMessageUC.unsubscribe()
        markMessageReadUC.unsubscribe()
        getProfileUC.unsubscribe()
        // Cancelling the job stops a pending handleDefaultStatus call after the typing delay.
        typingJob.cancel()
        unsubscribeFromChatsPublicChannel()
    }

}
