/*
 * Holds one chat image cell. bind loads the attachment link into the cell's ImageView with Glide
 * and makes the whole cell a tap target.
 */
package me.mitaro.presentation.chat.detail.images

import android.view.View
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions

import me.mitaro.R
import me.mitaro.domain.models.Attachment
import me.mitaro.util.UIUtils

open class ChatImageVH(itemView: View) : RecyclerView.ViewHolder(itemView) {
    private val ivChatImage: ImageView = itemView.findViewById(R.id.ivChatImage)

    fun bind(image: Attachment, images: List<Attachment>, imageClickListener: ChatImageClickListener?) {
        // Until loading finishes, a circular progress drawable built from dp sizes 2 and 8 is
        // shown, and then the loaded image cross-fades in.
        Glide.with(itemView.context)
                .load(image.link)
                .placeholder(UIUtils.buildCircularProgress(itemView.context, UIUtils.dpToPx(2), UIUtils.dpToPx(8), R.color.colorWhite100))
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(ivChatImage)

        // Rebinding a recycled holder replaces the earlier listener, and with a null listener a
        // tap does nothing.
        itemView.setOnClickListener {
            imageClickListener?.onImageClick(image, images)
        }
    }
}
