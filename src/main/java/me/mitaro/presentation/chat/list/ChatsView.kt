/*
 * Callbacks the chat list screen implements so its presenter can show pages, live chat updates,
 * the unread badge, the user id and last messages.
 */
package me.mitaro.presentation.chat.list

import me.mitaro.domain.models.Chat
import me.mitaro.domain.models.Message
import me.mitaro.presentation.base.BaseLoadingView

interface ChatsView : BaseLoadingView {
    fun showEmptyList()
    fun addChats(chats: List<Chat>, isRefreshed: Boolean)
    fun addOrUpdateChat(chat: Chat)

    fun showUnreadBadge()
    fun hideUnreadBadge()

    fun setUserId(userId: Int)
    fun updateLastMessage(message: Message)
}
