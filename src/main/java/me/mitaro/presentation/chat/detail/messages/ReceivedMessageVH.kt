/*
 * Binds another user's message. UserMessageVH fills the shared text, image and time views, and the
 * operator label is shown only for staff senders.
 */
package me.mitaro.presentation.chat.detail.messages

import android.view.View

import me.mitaro.databinding.ReceivedMessageItemBinding
import me.mitaro.domain.models.Message
import me.mitaro.presentation.chat.detail.images.ChatImageClickListener

class ReceivedMessageVH(private val binding: ReceivedMessageItemBinding) : UserMessageVH(binding.root) {

    override fun bind(message: Message, imageClickListener: ChatImageClickListener?) {
        super.bind(message, imageClickListener)
        // With a null sender the label keeps its visibility from the previous bind.
        message.sender?.let {
            binding.tvOperator.visibility = if(it.isStaff) View.VISIBLE else View.GONE
        }
    }
}
