/*
 * Holds one picked image; sizeInMB floors, so 1.9 MB gives 1.
 */
package com.selrivik.imagepicker.model

import android.net.Uri

data class MediaImage(
    val id: Long,
    val uri: Uri,
    val size: Long,
    val mimeType: String
) {

    val sizeInMB get() = (size / (1024 * 1024)).toInt()

}
