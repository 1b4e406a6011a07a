/*
 * Binds a message sent by the current user. After UserMessageVH fills the text, images and time,
 * it picks the status icon by comparing the message's status with the value of the sending, sent
 * and read MessageStatus entries.
 */
package me.mitaro.presentation.chat.detail.messages

import androidx.core.content.ContextCompat

import me.mitaro.R
import me.mitaro.databinding.SentMessageItemBinding
import me.mitaro.domain.models.Message
import me.mitaro.presentation.chat.MessageStatus
import me.mitaro.presentation.chat.detail.images.ChatImageClickListener

class SentMessageVH(private val binding: SentMessageItemBinding) : UserMessageVH(binding.root) {

    override fun bind(message: Message, imageClickListener: ChatImageClickListener?) {
        super.bind(message, imageClickListener)
        val status = message.status
        // A status matching none of the three leaves the icon that this recycled holder showed
        // before.
        when {
            status == MessageStatus.SENDING.value -> {
                handleSendingStatus()
            }
            status == MessageStatus.SENT.value -> {
                handleSentStatus()
            }
            status == MessageStatus.READ.value -> {
                handleReadStatus()
            }
        }
    }

    /**
     * The three handlers differ only in the drawable; each applies the same white tint.
     */
    private fun handleSendingStatus() {
        binding.ivStatus.setImageResource(R.drawable.ic_status_sending)
        binding.ivStatus.setColorFilter(
            ContextCompat.getColor(itemView.context, R.color.colorWhite100)
        )
    }

    private fun handleSentStatus() {
        binding.ivStatus.setImageResource(R.drawable.ic_status_sent)
        binding.ivStatus.setColorFilter(
            ContextCompat.getColor(itemView.context, R.color.colorWhite100)
        )
    }
    private fun handleReadStatus() {
        binding.ivStatus.setImageResource(R.drawable.ic_status_read)
        binding.ivStatus.setColorFilter(
            ContextCompat.getColor(itemView.context, R.color.colorWhite100)
        )
    }
}
