/*
 * Binds the layout shared by sent and received message rows. A message without attachments shows
 * its text; one with attachments hides the text and shows them in a grid whose size and column
 * count depend on how many there are. Views are looked up by id, so every subclass layout must
 * contain tvMessage, tvTime and rvImages. Subclasses call this bind through super before adding
 * their own parts.
 */
package me.mitaro.presentation.chat.detail.messages

import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import me.mitaro.Constants
import me.mitaro.R
import me.mitaro.domain.models.Attachment
import me.mitaro.domain.models.Message
import me.mitaro.presentation.chat.detail.images.ChatImageClickListener
import me.mitaro.presentation.chat.detail.images.ChatImagesAdapter
import me.mitaro.util.DateFormatter
import me.mitaro.util.UIUtils

open class UserMessageVH(
    itemView: View
) : RecyclerView.ViewHolder(itemView) {

    private val tvMessage: TextView = itemView.findViewById(R.id.tvMessage)
    private val tvTime: TextView = itemView.findViewById(R.id.tvTime)
    private val rvImages: RecyclerView = itemView.findViewById(R.id.rvImages)

    open fun bind(message: Message, imageClickListener: ChatImageClickListener?) {
        val images = message.attachments

        // Null and empty lists both show the text; attachments replace the text rather than appear
        // beside it.
        if (images.isNullOrEmpty()) {
            tvMessage.text = message.text
            tvMessage.visibility = View.VISIBLE
            rvImages.visibility = View.GONE
        } else {
            // Each branch sets the container size and a new layout manager before the adapter is
            // attached. Example: 5 images use the large square container with the max span count.
            when (images.size) {
                1 -> handleSingleImageMessage(images[0])
                2 -> handleCoupleImagesMessage()
                3 -> handleTripleImagesMessage()
                else -> handleManyImagesMessage()
            }
            // A new adapter is created on every bind, so a recycled holder never keeps another
            // message's images.
            rvImages.adapter = ChatImagesAdapter(images, imageClickListener)
            rvImages.setHasFixedSize(true)

            tvMessage.visibility = View.GONE
            rvImages.visibility = View.VISIBLE
        }
        // A null date sets the time text to null, which clears it.
        tvTime.text = message.createdAtDate?.let { date ->
            DateFormatter.formatDate(date)
        }
    }

    /**
     * The container follows the image shape as width by height: portrait is small by medium,
     * square is small by small, and landscape is medium by small.
     */
    private fun handleSingleImageMessage(image: Attachment) {
        when {
            image.height > image.width -> {
                setImagesContainerSize(Constants.CONTAINER_SMALL_SIDE_LENGTH, Constants.CONTAINER_MEDIUM_SIDE_LENGTH)
            }
            image.height == image.width -> {
                setImagesContainerSize(Constants.CONTAINER_SMALL_SIDE_LENGTH, Constants.CONTAINER_SMALL_SIDE_LENGTH)
            }
            else -> {
                setImagesContainerSize(Constants.CONTAINER_MEDIUM_SIDE_LENGTH, Constants.CONTAINER_SMALL_SIDE_LENGTH)
            }
        }
        rvImages.layoutManager = GridLayoutManager(itemView.context, Constants.MIN_CHAT_IMAGES_SPAN_COUNT)
    }

    private fun handleCoupleImagesMessage() {
        setImagesContainerSize(Constants.CONTAINER_LARGE_SIDE_LENGTH, Constants.CONTAINER_SMALL_SIDE_LENGTH)
        rvImages.layoutManager = GridLayoutManager(itemView.context, Constants.MAX_CHAT_IMAGES_SPAN_COUNT)
    }

    private fun handleTripleImagesMessage() {
        setImagesContainerSize(Constants.CONTAINER_LARGE_SIDE_LENGTH, Constants.CONTAINER_LARGE_SIDE_LENGTH)
        val layoutManager = GridLayoutManager(itemView.context, Constants.MAX_CHAT_IMAGES_SPAN_COUNT)
        // First image spans the full width, the other two share the second row
        layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                // The first image takes all columns, and each later image takes the min span
                // count.
                return if (position == 0) Constants.MAX_CHAT_IMAGES_SPAN_COUNT else Constants.MIN_CHAT_IMAGES_SPAN_COUNT
            }
        }
        rvImages.layoutManager = layoutManager
    }

    private fun handleManyImagesMessage() {
        setImagesContainerSize(Constants.CONTAINER_LARGE_SIDE_LENGTH, Constants.CONTAINER_LARGE_SIDE_LENGTH)
        rvImages.layoutManager = GridLayoutManager(itemView.context, Constants.MAX_CHAT_IMAGES_SPAN_COUNT)
    }

    private fun setImagesContainerSize(width: Int, height: Int) {
        // Sizes are given in dp and converted to pixels before being written into the current
        // layout params.
        rvImages.layoutParams.width = UIUtils.dpToPx(width)
        rvImages.layoutParams.height = UIUtils.dpToPx(height)
    }
}
