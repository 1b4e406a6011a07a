/*
 * Reads image rows from a MediaStore cursor into MediaImage objects and publishes them as LiveData
 * for the picker screen. setImages drains the cursor, builds a content URI from each row's id,
 * then posts both the list and whether it is non-empty before closing the cursor. Using postValue
 * lets setImages run off the main thread.
 */
package com.selrivik.imagepicker

import android.content.ContentUris
import android.database.Cursor
import android.net.Uri
import android.provider.MediaStore
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import com.selrivik.imagepicker.model.MediaImage

class PickerViewModel : ViewModel() {

    private val _hasContent = MutableLiveData(false)
    private val _images = MutableLiveData(ArrayList<MediaImage>())

    /**
     * Observers hear only when the value flips, so posting false twice in a row notifies them
     * once.
     */
    val hasContent: LiveData<Boolean> = Transformations.distinctUntilChanged(_hasContent)
    val images: LiveData<ArrayList<MediaImage>> = _images

    fun setImages(cursor: Cursor?) {
        cursor?.let {
            val imageList = arrayListOf<MediaImage>()
            // When moveToNext returns false, takeIf yields null, which ends the sequence; each row
            // needs _ID, SIZE and MIME_TYPE columns or getColumnIndexOrThrow throws.
            imageList.addAll(generateSequence {
                cursor.takeIf { it.moveToNext() }
            }.map { readValueAtCursor(cursor) }.toList())
            _hasContent.postValue(imageList.isNotEmpty())
            _images.postValue(imageList)
        }

        cursor?.close()
    }

    private fun readValueAtCursor(cursor: Cursor): MediaImage {
        val id = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Images.Media._ID))
        val size = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.SIZE))
        val uri: Uri = ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, id)
        val mimeType = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.MIME_TYPE))

        return MediaImage(id, uri, size, mimeType)
    }
}
