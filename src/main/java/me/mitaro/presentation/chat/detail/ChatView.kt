/*
 * Callbacks a chat screen implements so its presenter can push message lists, single-message
 * updates, read and sent marks, header status changes between connecting, typing and default, and
 * image sending outcomes, on top of the loading handling from BaseLoadingView.
 */
package me.mitaro.presentation.chat.detail

import me.mitaro.domain.models.ChatUser
import me.mitaro.domain.models.Message
import me.mitaro.presentation.base.BaseLoadingView

interface ChatView : BaseLoadingView {

    fun addMessages(messages: List<Message>, isRefreshed: Boolean)

    fun markMessagesRead(initialMessage: Message)

    fun operatorAdded()

    fun addOrUpdateMessage(message: Message)

    fun markMessageSent(message: Message)

    fun handleConnectingStatus()

    fun handleTypingStatus(chatUser: ChatUser)

    fun handleDefaultStatus()

    fun setUserId(userId: Int)

    fun setShowDealMessage(needShowDealMessage: Boolean)

    fun hideNotification(id: Int)

    fun showImagesSendingError()

    fun showMessageSendingCancellation()

    fun hideImagesSendingLoading()
}
