/*
 * Contract for drawing an image URI into an ImageView with any image library.
 */
package com.selrivik.imagepicker.images

import android.content.Context
import android.net.Uri
import android.widget.ImageView

interface ImageLoader {

    fun loadImage(context: Context, imageView: ImageView, uri: Uri)
}
