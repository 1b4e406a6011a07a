// Stand-in for com.stfalcon.imageviewer.loader.ImageLoader (not served here): loads one image of
// the viewer into its ImageView.
package com.stfalcon.imageviewer.loader

import android.widget.ImageView

fun interface ImageLoader<T> {
    fun loadImage(imageView: ImageView, image: T)
}
