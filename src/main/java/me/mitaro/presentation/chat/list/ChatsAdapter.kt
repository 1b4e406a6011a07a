package me.mitaro.presentation.chat.list

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import me.mitaro.databinding.ChatItemBinding
import me.mitaro.domain.models.Chat
import me.mitaro.domain.models.Message

class ChatsAdapter(private val listener: ChatClickListener) : RecyclerView.Adapter<ChatVH>() {

    private val chats: MutableList<Chat> = mutableListOf()

    var userId = 0
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ChatVH(ChatItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ChatVH, position: Int) {
        holder.bind(chats[position], userId, listener)
    }

    override fun getItemCount() = chats.size

    fun addChats(chats: List<Chat>, isRefreshed: Boolean) {
        if (isRefreshed) this.chats.clear()
        this.chats.addAll(chats)
        notifyDataSetChanged()
    }

    /**
     * A chat with new activity moves to the top; a chat not in the list yet is added there.
     */
    fun addOrUpdateChat(chat: Chat) {
        chats.removeAll { it.id == chat.id }
        chats.add(0, chat)
        notifyDataSetChanged()
    }

    /**
     * A read mark for a chat's last message updates its status icon.
     */
    fun updateLastMessage(message: Message) {
        val position = chats.indexOfFirst { it.lastMessage?.id == message.id }
        if (position != -1) {
            chats[position].lastMessage = message
            notifyItemChanged(position)
        }
    }
}
