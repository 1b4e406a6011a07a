/*
 * Holds the one process-wide image loader that the picker uses to draw thumbnails, set through
 * setup.
 */
package com.selrivik.imagepicker

import com.selrivik.imagepicker.images.ImageLoader

object ImagePickerConfiguration {

    var imageLoader: ImageLoader? = null
        private set

    fun setup(imageLoader: ImageLoader) {
        this.imageLoader = imageLoader
    }
}
