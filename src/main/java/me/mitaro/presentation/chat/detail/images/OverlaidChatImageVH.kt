/*
 * Last visible image cell with an overlay. After the base bind loads the image and sets up taps,
 * it makes the overlay visible and writes the hidden-image count into its formatted label.
 */
package me.mitaro.presentation.chat.detail.images

import android.view.View

import me.mitaro.R
import me.mitaro.databinding.OverlaidChatImageItemBinding
import me.mitaro.domain.models.Attachment

class OverlaidChatImageVH(private val binding: OverlaidChatImageItemBinding) : ChatImageVH(binding.root) {

    fun bind(image: Attachment, images: List<Attachment>, hiddenImagesCount: Int, imageClickListener: ChatImageClickListener?) {
        super.bind(image, images, imageClickListener)
        binding.llOverlay.visibility = View.VISIBLE
        binding.tvImagesCount.text = itemView.context.getString(R.string.act_chat_images_count, hiddenImagesCount)
    }
}
