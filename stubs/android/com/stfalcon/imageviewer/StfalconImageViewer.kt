// Stand-in for com.stfalcon.imageviewer.StfalconImageViewer (not served here): a full-screen
// dialog that pages through the images with a ViewPager2, with an overlay view on top. Zooming and
// swipe-to-dismiss are accepted but not performed; the overlay's own controls dismiss it.
package com.stfalcon.imageviewer

import android.app.Dialog
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.stfalcon.imageviewer.listeners.OnImageChangeListener
import com.stfalcon.imageviewer.loader.ImageLoader

class StfalconImageViewer<T> private constructor(private val builder: Builder<T>) {

    private val dialog = Dialog(builder.context, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen)

    init {
        val pager = ViewPager2(builder.context).apply {
            adapter = ImagesAdapter(builder.images, builder.imageLoader)
            setCurrentItem(builder.startPosition, false)
            registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    builder.imageChangeListener?.onImageChange(position)
                }
            })
        }
        dialog.setContentView(FrameLayout(builder.context).apply {
            setBackgroundColor(ContextCompat.getColor(builder.context, builder.backgroundColorRes))
            addView(pager, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            builder.overlayView?.let { addView(it, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT) }
        })
    }

    fun show() = dialog.show()

    fun dismiss() = dialog.dismiss()

    private class ImagesAdapter<T>(private val images: List<T>, private val imageLoader: ImageLoader<T>) :
        RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        override fun getItemCount() = images.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
            object : RecyclerView.ViewHolder(ImageView(parent.context).apply {
                layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                scaleType = ImageView.ScaleType.FIT_CENTER
            }) {}

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) =
            imageLoader.loadImage(holder.itemView as ImageView, images[position])
    }

    class Builder<T>(internal val context: Context, internal val images: List<T>, internal val imageLoader: ImageLoader<T>) {

        internal var backgroundColorRes = android.R.color.black
        internal var startPosition = 0
        internal var overlayView: View? = null
        internal var imageChangeListener: OnImageChangeListener? = null

        /**
         * In the library this flag decides whether swiping the image closes the viewer; here the
         * argument is dropped and the builder is returned unchanged.
         */
        fun allowSwipeToDismiss(allow: Boolean) = this

        /**
         * In the library this flag decides whether the shown image can be zoomed; here the
         * argument is dropped and the builder is returned unchanged.
         */
        fun allowZooming(allow: Boolean) = this

        fun withBackgroundColorResource(@ColorRes color: Int) = apply { backgroundColorRes = color }

        fun withStartPosition(position: Int) = apply { startPosition = position }

        fun withOverlayView(view: View?) = apply { overlayView = view }

        fun withImageChangeListener(listener: OnImageChangeListener) = apply { imageChangeListener = listener }

        fun build() = StfalconImageViewer(this)
    }
}
