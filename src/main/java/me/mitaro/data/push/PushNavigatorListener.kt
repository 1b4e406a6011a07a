/*
 * Callback through which PushNavigator delivers the chat found in a launch intent.
 */
package me.mitaro.data.push

import me.mitaro.domain.models.Chat

interface PushNavigatorListener {

    fun onChat(chat: Chat)
}
