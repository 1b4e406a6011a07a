/*
 * Connects Centrifuge when it is disconnected or disconnecting. It first gets a chat token by
 * calling GetChatTokenUC.runOnBackground directly, bypassing that use case's observer flow.
 */
package me.mitaro.domain.usecases

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking

import me.mitaro.data.chat.ws.Centrifuge

class ConnectToCentrifugeUC @Inject constructor(
    private val getChatTokenUC: GetChatTokenUC,
    private val centrifuge: Centrifuge
) {

    fun run() {
        // Blocks the calling thread until the token fetch and the connect finish.
        runBlocking(Dispatchers.IO) {
            if (centrifuge.isDisconnectedOrDisconnecting()) {
                try {
                    val chatToken = getChatTokenUC.runOnBackground(GetChatTokenUC.Params(true))
                    centrifuge.connect(chatToken)
                } catch (e: Exception) {
                    // Failures are only printed, and run returns normally.
                    e.printStackTrace()
                }
            }
        }
    }
}
