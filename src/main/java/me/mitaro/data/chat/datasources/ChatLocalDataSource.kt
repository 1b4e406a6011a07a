/*
 * Holds the chat token by delegating to ChatSharedPrefs. Reading it is declared to throw
 * NoCachedValueException when no token is cached, and clearChatToken removes it.
 */
package me.mitaro.data.chat.datasources

import me.mitaro.data.chat.datasources.prefs.ChatSharedPrefs
import me.mitaro.data.exceptions.NoCachedValueException
import me.mitaro.domain.models.ChatToken

class ChatLocalDataSource(private val chatSharedPrefs: ChatSharedPrefs) {

    internal var chatToken: ChatToken
        @Throws(NoCachedValueException::class)
        get() = chatSharedPrefs.chatToken
        set(value) {
            chatSharedPrefs.chatToken = value
        }

    fun clearChatToken() {
        chatSharedPrefs.clearChatToken()
    }
}
