/*
 * Lets MainPresenter tell the main screen to open a chat.
 */
package me.mitaro.presentation.main

import me.mitaro.domain.models.Chat
import me.mitaro.presentation.base.BaseView

interface MainView : BaseView {

    fun openChat(chat: Chat)
}
