/*
 * Lays out a message's image attachments as a grid of at most four cells. getItemCount caps the
 * cell count at MAX_IMAGES_COUNT_TO_SHOW, and getItemViewType picks a layout for each position.
 * onCreateViewHolder inflates the matching holder, and onBindViewHolder gives each holder its
 * image plus the full list, so a tap can open any attachment, including ones not shown.
 */
package me.mitaro.presentation.chat.detail.images

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import me.mitaro.R
import me.mitaro.databinding.OverlaidChatImageItemBinding
import me.mitaro.domain.models.Attachment

class ChatImagesAdapter(private val images: List<Attachment>,
                        private val imageClickListener: ChatImageClickListener?) : RecyclerView.Adapter<ChatImageVH>() {

    companion object {
        const val MAX_IMAGES_COUNT_TO_SHOW = 4
        const val FLEXIBLE_IMAGE_TYPE = 0
        const val OVERLAID_IMAGE_TYPE = 1
        const val STANDARD_IMAGE_TYPE = 2
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ChatImageVH {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            FLEXIBLE_IMAGE_TYPE -> {
                val view = inflater.inflate(R.layout.flexible_chat_image_item, parent, false)
                ChatImageVH(view)
            }
            OVERLAID_IMAGE_TYPE -> {
                val binding = OverlaidChatImageItemBinding.inflate(inflater, parent, false)
                OverlaidChatImageVH(binding)
            }
            else -> {
                val view = inflater.inflate(R.layout.standard_chat_image_item, parent, false)
                ChatImageVH(view)
            }
        }
    }

    override fun onBindViewHolder(holder: ChatImageVH, position: Int) {
        // For 6 images, position 3 gets 6 + 1 - 4 = 3, which is its own image plus the two beyond
        // it.
        if (holder is OverlaidChatImageVH) {
            // The overlaid image itself counts as hidden
            val hiddenImagesCount = images.size + 1 - MAX_IMAGES_COUNT_TO_SHOW
            holder.bind(images[position], images, hiddenImagesCount, imageClickListener)
        } else {
            holder.bind(images[position], images, imageClickListener)
        }
    }

    /**
     * A lone image gets the flexible layout. Position 3, the last visible cell, gets the overlay
     * only when there are more than four images, so exactly four images all use the standard
     * layout.
     */
    override fun getItemViewType(position: Int): Int {
        return when {
            images.size == 1 -> FLEXIBLE_IMAGE_TYPE
            position == 3 && isSomeImagesHidden() -> OVERLAID_IMAGE_TYPE
            else -> STANDARD_IMAGE_TYPE
        }
    }

    /**
     * An empty list yields zero cells.
     */
    override fun getItemCount(): Int {
        return if (images.size <= MAX_IMAGES_COUNT_TO_SHOW) images.size else MAX_IMAGES_COUNT_TO_SHOW
    }

    private fun isSomeImagesHidden(): Boolean {
        return images.size > MAX_IMAGES_COUNT_TO_SHOW
    }
}
