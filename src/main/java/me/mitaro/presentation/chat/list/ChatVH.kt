/*
 * Binds one chat row: both images, the title, the last message with its time, the unread counter
 * and the status icon, and passes taps on the row to the listener.
 */
package me.mitaro.presentation.chat.list

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import me.mitaro.R
import me.mitaro.databinding.ChatItemBinding
import me.mitaro.domain.models.Chat
import me.mitaro.presentation.chat.MessageStatus
import me.mitaro.util.DateFormatter

/**
 * The status icon is shown only when the last message is the user's own.
 */
class ChatVH(private val binding: ChatItemBinding) : RecyclerView.ViewHolder(binding.root) {

    fun bind(chat: Chat, userId: Int, listener: ChatClickListener?) {
        binding.run {
            // Each image shows the placeholder until Glide has loaded it.
            Glide.with(itemView).load(chat.image).placeholder(R.drawable.img_placeholder).into(civDealImage)
            Glide.with(itemView).load(chat.chatImage).placeholder(R.drawable.img_placeholder).into(civUserAvatar)
            // chatTitle is used when it is present; otherwise title is used.
            tvChatTitle.text = chat.chatTitle ?: chat.title
            val message = chat.lastMessage
            tvLastMessage.text = message?.text
            // With no message, or no date on it, the time stays empty.
            tvTime.text = message?.createdAtDate?.let { DateFormatter.formatDate(it) }
            tvUnreadMessages.text = chat.unreadCount.toString()
            // A count of 0 hides the counter, although its text is still set.
            tvUnreadMessages.visibility = if (chat.unreadCount > 0) View.VISIBLE else View.GONE
            // Any status other than SENDING or READ, and no message at all, maps to the sent icon.
            val statusIcon = when (message?.status) {
                MessageStatus.SENDING.value -> R.drawable.ic_status_sending
                MessageStatus.READ.value -> R.drawable.ic_status_read
                else -> R.drawable.ic_status_sent
            }
            ivMessageStatus.setImageResource(statusIcon)
            ivMessageStatus.visibility =
                if (message?.sender?.userId == userId) View.VISIBLE else View.GONE
            root.setOnClickListener { listener?.onChatClick(chat) }
        }
    }
}
