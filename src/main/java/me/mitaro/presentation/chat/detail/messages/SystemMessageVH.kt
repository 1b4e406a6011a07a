/*
 * Shows a system notice as plain text only, with no sender, time or images.
 */
package me.mitaro.presentation.chat.detail.messages

import androidx.recyclerview.widget.RecyclerView

import me.mitaro.databinding.SystemMessageItemBinding
import me.mitaro.domain.models.Message

class SystemMessageVH(private val binding: SystemMessageItemBinding) : RecyclerView.ViewHolder(binding.root) {

    fun bind(message: Message) {
        binding.tvMessage.text = message.text
    }
}
