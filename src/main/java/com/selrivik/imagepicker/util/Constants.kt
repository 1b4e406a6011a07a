/*
 * Fixed picker limits: maximum images selected and megabytes per image.
 */
package com.selrivik.imagepicker.util

object Constants {

    const val MAX_SELECTION_COUNT = 10
    const val MAX_IMAGE_SIZE_IN_MB = 10

}
