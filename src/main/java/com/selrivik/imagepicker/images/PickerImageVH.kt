/*
 * Binds one picker grid cell: it loads the thumbnail through the optional ImageLoader, shows a
 * warning for oversized images, and when the image is selected shows a numbered badge and shrinks
 * the image. Badge colors are fixed at construction, while bind runs on every recycle, so each
 * branch resets what the other one sets.
 */
package com.selrivik.imagepicker.images

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.selrivik.imagepicker.model.MediaImage
import com.selrivik.imagepicker.util.Constants
import me.merchant_chocolife.imagepickerlibrary.R

class PickerImageVH(
        itemView: View,
        badgeBackground: Int,
        badgeCntColor: Int,
        private val imageLoader: ImageLoader?
) : RecyclerView.ViewHolder(itemView) {

    private val ivImage = itemView.findViewById<ImageView>(R.id.ivImage)
    private val tvSelectedCount = itemView.findViewById<TextView>(R.id.tvSelectedCount)
    private val tvRestriction = itemView.findViewById<TextView>(R.id.tvRestriction)

    init {
        tvSelectedCount.background = ContextCompat.getDrawable(itemView.context, badgeBackground)
        tvSelectedCount.setTextColor(ContextCompat.getColor(itemView.context, badgeCntColor))
    }

    fun bind(image: MediaImage, isSelected: Boolean, count: Int, onPickerImageClick: (Int) -> Unit) {
        // With no loader set, the thumbnail keeps whatever image it already had.
        imageLoader?.loadImage(itemView.context, ivImage, image.uri)

        tvRestriction.visibility = if (image.sizeInMB > Constants.MAX_IMAGE_SIZE_IN_MB) View.VISIBLE else View.GONE

        if (isSelected) {
            scaleView(ivImage, 0.85f, 0.85f)
            tvSelectedCount.text = count.toString()
            tvSelectedCount.visibility = View.VISIBLE
        } else {
            scaleView(ivImage, 1f, 1f)
            tvSelectedCount.visibility = View.GONE
        }
        // adapterPosition is read at click time, not bind time, so the click reports the cell's
        // current position.
        itemView.setOnClickListener { onPickerImageClick.invoke(adapterPosition) }
    }

    private fun scaleView(view: View, scaleX: Float, scaleY: Float) {
        // Only scaleX is compared; skipping when already at the target keeps a rebind from
        // restarting the 75 ms animation.
        if (view.scaleX != scaleX) {
            view.animate()
                    .scaleX(scaleX)
                    .scaleY(scaleY)
                    .setDuration(75)
                    .start()
        }
    }
}
