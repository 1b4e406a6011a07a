/*
 * Wraps a Centrifuge websocket client bound to a fixed endpoint and builds channel names from
 * prefixes. connect records the token's userId before it connects, and disconnect resets the id to
 * 0. The user channel name is built from this field, so subscribing and unsubscribing on it must
 * happen while it holds the connected user's id. Per-chat public channels are keyed by chatId and
 * take their own listeners.
 */
package me.mitaro.data.chat.ws

import io.github.bratara.centrifuge.Client
import io.github.bratara.centrifuge.ClientEventListener
import io.github.bratara.centrifuge.ClientOptions
import io.github.bratara.centrifuge.publish.PublishCallback
import io.github.bratara.centrifuge.publish.PublishRequest
import io.github.bratara.centrifuge.subscriptions.SubscriptionEventListener

import me.mitaro.domain.models.ChatToken

class Centrifuge(clientOptions: ClientOptions,
                 clientEventListener: ClientEventListener,
                 private val userSubscriptionListener: UserSubscriptionListener) {

    companion object {
        private const val CENTRIFUGE_WS_ENDPOINT = "wss://centrifugo.merchant-chat.example/connection/websocket?format=protobuf"
        const val PREFIX_USER_PRIVATE_CHANNEL = "chat#"
        const val PREFIX_CHATS_PUBLIC_CHANNEL = "public:choco_chat_tracker_"
    }

    private val client = Client(clientOptions, clientEventListener, CENTRIFUGE_WS_ENDPOINT)
    /**
     * Holds the state the user channel name is built from. With userId 42 the channel is
     * "chat#42". Before connect or after disconnect it is 0.
     */
    internal var userId: Int = 0

    fun connect(chatToken: ChatToken) {
        userId = chatToken.userId
        client.connect(chatToken.token)
    }

    fun reconnect(chatToken: ChatToken) {
        // Disconnecting first also clears userId, which connect then sets from the new token.
        disconnect()
        connect(chatToken)
    }

    fun disconnect() {
        client.disconnect()
        userId = 0
    }

    fun subscribeToUserChannel() {
        client.subscribe("$PREFIX_USER_PRIVATE_CHANNEL$userId", userSubscriptionListener)
    }

    fun unsubscribeFromUserChannel() {
        client.unsubscribe("$PREFIX_USER_PRIVATE_CHANNEL$userId")
    }

    fun subscribeToChatsPublicChannel(chatId: String, subscriptionEventListener: SubscriptionEventListener) {
        client.subscribe("$PREFIX_CHATS_PUBLIC_CHANNEL$chatId", subscriptionEventListener)
    }

    fun publishToChatsPublicChannel(chatId: String, data: ByteArray, publishCallback: PublishCallback) {
        client.publish(PublishRequest("$PREFIX_CHATS_PUBLIC_CHANNEL$chatId", data), publishCallback)
    }

    fun unsubscribeFromChatsPublicChannel(chatId: String) {
        client.unsubscribe("$PREFIX_CHATS_PUBLIC_CHANNEL$chatId")
    }

    fun isConnectedOrConnecting(): Boolean {
        return client.isConnected || client.isConnecting
    }

    fun isDisconnectedOrDisconnecting(): Boolean {
        return client.isDisconnected || client.isDisconnecting
    }
}
