/*
 * Reads a chat attached under the "chat" extra of an intent and passes it to the listener; intents
 * without one are ignored.
 */
package me.mitaro.data.push

import android.content.Intent

import me.mitaro.domain.models.Chat

object PushNavigator {

    const val CHAT = "chat"

    fun handle(intent: Intent, listener: PushNavigatorListener) {
        intent.getParcelableExtra<Chat>(CHAT)?.let { listener.onChat(it) }
    }
}
