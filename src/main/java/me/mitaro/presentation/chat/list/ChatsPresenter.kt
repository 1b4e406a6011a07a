/*
 * Loads the chat list page by page for a ChatsView and passes live chat and message events on to
 * it. On attach it runs the socket connection use case, pushes the user id if already connected,
 * then requests a refresh. Later calls page forward using offset, which counts the chats received
 * so far. isLoading blocks overlapping requests and is cleared on success or error, while
 * hasMorePages stops paging after an empty page arrives. destroy unsubscribes the chats use case.
 */
package me.mitaro.presentation.chat.list

import javax.inject.Inject
import me.mitaro.data.chat.ws.Centrifuge
import me.mitaro.data.exceptions.BackendResponseException
import me.mitaro.domain.models.Chat
import me.mitaro.domain.models.Message
import me.mitaro.domain.usecases.BaseObserver
import me.mitaro.domain.usecases.ConnectToCentrifugeUC
import me.mitaro.domain.usecases.GetChatsUC
import me.mitaro.presentation.base.BasePresenter

class ChatsPresenter @Inject constructor(
    private val connectToCentrifugeUC: ConnectToCentrifugeUC,
    private val getChatsUC: GetChatsUC,
    private val centrifuge: Centrifuge
) : BasePresenter<ChatsView>() {
    private var isLoading = false
    internal var offset = 0
    private var hasMorePages = true

    /** PRESENTATION METHODS **/
    override fun onViewAttached() {
        super.onViewAttached()

        connectToCentrifugeUC.run()

        if (centrifuge.isConnectedOrConnecting()) {
            view?.setUserId(centrifuge.userId)
        }

        getChats(true)
    }

    fun getUserId() {
        view?.setUserId(centrifuge.userId)
    }

    fun getChats(isRefreshed: Boolean) {
        // A refresh skips the no-more-pages check but not an in-flight load: after an empty page,
        // getChats(false) returns at once while getChats(true) restarts from offset 0.
        if (isLoading || !isRefreshed && !hasMorePages) return
        if (isRefreshed) {
            offset = 0
        }
        isLoading = true

        getChatsUC.execute(GetChatsUC.Params(offset), object : BaseObserver<List<Chat>>() {
            override fun onLoading(isLoading: Boolean) {
                if (isLoading) view?.showLoading() else view?.hideLoading()
            }

            override fun onSuccess(data: List<Chat>) {
                hasMorePages = data.isNotEmpty()
                offset += data.size

                // Only an empty first page counts as an empty list; an empty later page leaves
                // offset above zero and appends nothing.
                if (offset == 0 && !hasMorePages) {
                    view?.showEmptyList()
                } else {
                    view?.addChats(data, isRefreshed)
                }

                // The badge is judged only on refreshed pages, so loading later pages never
                // changes it.
                if (isRefreshed) checkUnreadChats(data)

                isLoading = false
            }

            override fun onBackendError(exception: BackendResponseException) {
                view?.showBackendError(exception)
                isLoading = false
            }

            override fun onError(exception: Exception) {
                view?.showError(exception)
                isLoading = false
            }
        })
    }

    fun checkUnreadChats(chats: List<Chat>) {
        if (chats.firstOrNull { it.unreadCount > 0 } == null)
            view?.hideUnreadBadge()
        else
            view?.showUnreadBadge()
    }

    fun onChat(chat: Chat) {
        view?.addOrUpdateChat(chat)
        view?.showUnreadBadge()
    }

    fun onMessage(message: Message) {
        view?.updateLastMessage(message)
    }

    override fun destroy() {
        super.destroy()
        getChatsUC.unsubscribe()
    }
}
