/*
 * Drives the main screen. When the view attaches, it first handles any push-notification link in
 * the launching intent, opening a chat through the view, and then syncs the push token without
 * acting on any outcome.
 */
package me.mitaro.presentation.main

import android.content.Intent
import javax.inject.Inject
import me.mitaro.data.push.PushNavigator
import me.mitaro.data.push.PushNavigatorListener
import me.mitaro.data.exceptions.BackendResponseException
import me.mitaro.domain.models.Chat
import me.mitaro.domain.usecases.BaseObserver
import me.mitaro.domain.usecases.SyncPushTokenUC
import me.mitaro.presentation.base.BasePresenter

class MainPresenter @Inject constructor(
        private val syncPushTokenUC: SyncPushTokenUC
) : BasePresenter<MainView>() {

    private lateinit var intent: Intent

    /**
     * Call this before attachView. onViewAttached reads this lateinit intent and would throw
     * UninitializedPropertyAccessException if it were unset.
     */
    fun setIntent(intent: Intent) {
        this.intent = intent
    }

    override fun onViewAttached() {
        super.onViewAttached()
        handlePushLinks()
        syncPushToken()
    }

    private fun syncPushToken() {
        // Every callback is empty, so neither failures nor success reach the view.
        syncPushTokenUC.execute(params = SyncPushTokenUC.Params(false), observer = object : BaseObserver<Unit>() {
            override fun onError(exception: Exception) {
                // nothing
            }

            override fun onBackendError(exception: BackendResponseException) {
                // nothing
            }

            override fun onLoading(isLoading: Boolean) {
                // nothing
            }

            override fun onSuccess(data: Unit) {
                // nothing
            }
        })
    }

    private fun handlePushLinks() {
        PushNavigator.handle(intent, object : PushNavigatorListener {
            override fun onChat(chat: Chat) {
                // With no view attached, the safe call drops the chat.
                view?.openChat(chat)
            }
        })
    }

    override fun destroy() {
        super.destroy()
        syncPushTokenUC.unsubscribe()
    }
}
