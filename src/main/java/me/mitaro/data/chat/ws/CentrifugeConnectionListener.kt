/*
 * Reacts to client connection events. Each connect or disconnect is posted on the default
 * EventBus, and the user channel is subscribed or unsubscribed through the app-wide Centrifuge
 * instance. Token refreshes and manual reconnects get a token through GetChatTokenUC with
 * Params(false) on an IO coroutine.
 */
package me.mitaro.data.chat.ws

import io.github.bratara.centrifuge.Client
import io.github.bratara.centrifuge.ClientEventListener

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import me.mitaro.App
import me.mitaro.domain.usecases.GetChatTokenUC

import org.greenrobot.eventbus.EventBus

class CentrifugeConnectionListener : ClientEventListener() {

    override fun onConnect(client: Client, data: ConnectData) {
        EventBus.getDefault().post(data)
        App.appComponent.centrifuge().subscribeToUserChannel()
    }

    override fun onRefresh(client: Client, data: RefreshTokenData, cb: RefreshTokenCallback) {
        // The refresh callback is answered asynchronously. Any exception from the token fetch is
        // passed to onFail instead of being thrown.
        CoroutineScope(Dispatchers.IO).launch {
            try {
                val chatToken = App.appComponent.getChatTokenUC().runOnBackground(GetChatTokenUC.Params(false))
                cb.onSuccess(chatToken.token)
            } catch (e: Exception) {
                cb.onFail(e)
            }
        }
    }

    override fun onDisconnect(client: Client, data: DisconnectData) {
        EventBus.getDefault().post(data)
        App.appComponent.centrifuge().unsubscribeFromUserChannel()
        if (shouldReconnect(data)) {
            CoroutineScope(Dispatchers.IO).launch {
                try {
                    val chatToken = App.appComponent.getChatTokenUC().runOnBackground(GetChatTokenUC.Params(false))
                    // reconnect disconnects before it connects, so userId is replaced with the new
                    // token's id.
                    App.appComponent.centrifuge().reconnect(chatToken)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    // Reconnect manually only when the client neither plans its own reconnect nor was closed on purpose
    private fun shouldReconnect(data: DisconnectData): Boolean {
        return !data.isReconnectScheduled && !data.isCleanDisconnect
    }
}
