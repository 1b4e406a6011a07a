/*
 * Stores one ChatToken in SharedPreferences as Gson JSON under a single key, and removes it on
 * clear. A read turns both a missing entry and any parse failure into NoCachedValueException, so
 * callers handle one exception type when nothing usable is cached.
 */
package me.mitaro.data.chat.datasources.prefs

import android.content.SharedPreferences

import com.google.gson.Gson

import me.mitaro.data.exceptions.NoCachedValueException
import me.mitaro.domain.models.ChatToken

class ChatSharedPrefs(private val sharedPrefs: SharedPreferences) {

    internal var chatToken: ChatToken
        @Throws(NoCachedValueException::class)
        get() {
            return try {
                Gson().fromJson(sharedPrefs.getString(CHAT_TOKEN, null) ?: throw NoCachedValueException(),
                        ChatToken::class.java)
            } catch (e: Exception) {
                throw NoCachedValueException()
            }
        }
        set(value) {
            // apply() writes asynchronously, so a failure to persist is not reported here.
            sharedPrefs.edit()
                    .putString(CHAT_TOKEN, Gson().toJson(value))
                    .apply()
        }

    fun clearChatToken() {
        sharedPrefs.edit()
                .remove(CHAT_TOKEN)
                .apply()
    }

    companion object {
        const val CHAT_TOKEN = "CHAT TOKEN"
    }
}
