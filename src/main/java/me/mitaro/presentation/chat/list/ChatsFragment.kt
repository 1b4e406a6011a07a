/*
 * Shows the chat list and keeps it current from chat-server events. ChatsPresenter drives the
 * screen through the ChatsView methods, which hand rows to ChatsAdapter and switch between the
 * shimmer placeholder, pull-to-refresh and the empty text. Connect, chat and message events arrive
 * over EventBus on the main thread and go straight to the presenter. The adapter is built before
 * the presenter is attached, and the bus subscription lasts from onViewCreated to onDestroyView.
 */
package me.mitaro.presentation.chat.list

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager

import io.github.bratara.centrifuge.ClientEventListener

import javax.inject.Inject

import me.mitaro.App
import me.mitaro.R
import me.mitaro.databinding.ChatsFragmentBinding
import me.mitaro.domain.models.Chat
import me.mitaro.domain.models.Message
import me.mitaro.presentation.base.BaseFragment
import me.mitaro.presentation.chat.detail.ChatActivity
import me.mitaro.presentation.main.MainActivity
import me.mitaro.util.extensions.addScrollToBottomListener

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class ChatsFragment : BaseFragment<ChatsFragmentBinding>(), ChatsView, ChatClickListener {

    companion object {
        fun newInstance(): ChatsFragment {
            val fragment = ChatsFragment()
            // The Bundle is empty, and nothing is read from it here.
            fragment.arguments = Bundle()
            return fragment
        }
    }

    private lateinit var chatsAdapter: ChatsAdapter

    @Inject
    lateinit var chatsPresenter: ChatsPresenter

    override fun getFragmentName() = getString(R.string.fr_chats_name)
    override fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?) = ChatsFragmentBinding.inflate(inflater, container, false)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Fills chatsPresenter before onViewCreated attaches it.
        App.appComponent.inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initUI must run first, because attaching can call showLoading and addChats, which use
        // the lateinit chatsAdapter.
        initUI()
        // Attaching connects to the chat server and loads the first page.
        chatsPresenter.attachView(this)
        // Registered only after attachView, so the presenter already holds the view when events
        // arrive.
        EventBus.getDefault().register(this)
    }

    override fun initUI() {
        chatsAdapter = ChatsAdapter(this)
        binding.run {
            val chatsLayoutManager = LinearLayoutManager(requireContext())
            rvChats.layoutManager = chatsLayoutManager
            rvChats.adapter = chatsAdapter
            // When the last row comes into view, the presenter is asked for the next page without
            // a refresh.
            rvChats.addScrollToBottomListener(chatsLayoutManager) { chatsPresenter.getChats(false) }
            swipeRefresh.setColorSchemeColors(ContextCompat.getColor(requireContext(), R.color.colorBlue300))
            swipeRefresh.setOnRefreshListener { chatsPresenter.getChats(true) }
        }
    }

    override fun onDestroyView() {
        // Unregistered first, so no event reaches the presenter during or after destroy.
        EventBus.getDefault().unregister(this)
        chatsPresenter.destroy()
        super.onDestroyView()
    }

    override fun onChatClick(chat: Chat) {
        metrics.chatOpened()
        ChatActivity.startActivity(requireContext(), chat)
    }

    override fun showLoading() {
        // The placeholder stands in for an empty list; a list already shown refreshes in place.
        if (chatsAdapter.itemCount == 0) {
            binding.chatsPlaceholderLayout.root.visibility = View.VISIBLE
            binding.chatsPlaceholderLayout.shimmerChats.startShimmer()
        } else {
            binding.swipeRefresh.isRefreshing = true
        }
    }

    override fun hideLoading() {
        // Stops whichever indicator showLoading started.
        binding.chatsPlaceholderLayout.shimmerChats.stopShimmer()
        binding.chatsPlaceholderLayout.root.visibility = View.GONE
        binding.swipeRefresh.isRefreshing = false
    }

    override fun showEmptyList() {
        // Clears the rows by passing an empty list with the refresh flag set.
        chatsAdapter.addChats(listOf(), true)
        binding.tvEmptyList.visibility = View.VISIBLE
    }

    override fun addChats(chats: List<Chat>, isRefreshed: Boolean) {
        // The empty text is hidden even when the page is empty; showEmptyList shows it again.
        binding.tvEmptyList.visibility = View.GONE
        chatsAdapter.addChats(chats, isRefreshed)
    }

    override fun addOrUpdateChat(chat: Chat) {
        binding.tvEmptyList.visibility = View.GONE
        chatsAdapter.addOrUpdateChat(chat)
    }

    /**
     * The badge belongs to MainActivity; under any other host activity the call does nothing.
     */
    override fun showUnreadBadge() {
        (activity as? MainActivity)?.setChatBadgeVisibility(true)
    }

    override fun hideUnreadBadge() {
        (activity as? MainActivity)?.setChatBadgeVisibility(false)
    }

    override fun setUserId(userId: Int) {
        // The setter rebinds every row, so the status icons follow the new user id.
        chatsAdapter.userId = userId
    }

    override fun updateLastMessage(message: Message) {
        chatsAdapter.updateLastMessage(message)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onConnectEvent(connectData: ClientEventListener.ConnectData) {
        // Each connect, a reconnect included, asks the presenter for the user id again.
        chatsPresenter.getUserId()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onChatEvent(chat: Chat) {
        chatsPresenter.onChat(chat)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(message: Message) {
        chatsPresenter.onMessage(message)
    }
}
