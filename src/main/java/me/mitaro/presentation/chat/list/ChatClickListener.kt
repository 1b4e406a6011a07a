/*
 * Reports which chat row the user tapped, passing its whole Chat.
 */
package me.mitaro.presentation.chat.list

import me.mitaro.domain.models.Chat

interface ChatClickListener {

    fun onChatClick(chat: Chat)
}
