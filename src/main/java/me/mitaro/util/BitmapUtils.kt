/*
 * Decodes an image from a content Uri into a Bitmap and, on devices before Android 9, turns it
 * upright using its EXIF orientation tag. handleBitmapRotation picks the decoder by API level, and
 * only the older path hands the bitmap to rotateImageIfRequired, which passes 90, 180 or 270
 * degree cases to rotateImage. Each stage catches its own failures and falls back to what it
 * already had: null from decoding, or the unrotated bitmap.
 */
package me.mitaro.util

import android.content.Context
import android.graphics.Bitmap
import android.graphics.ImageDecoder
import android.graphics.Matrix
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import androidx.exifinterface.media.ExifInterface
import java.io.IOException

/**
 * Расширение для [Bitmap] объектов
 */
object BitmapUtils {

    /**
     * Получение [Bitmap] в оригинальном качестве
     */
    fun handleBitmapRotation(context: Context, uri: Uri): Bitmap? {
        var bitmap: Bitmap? = null
        try {
            val contentResolver = context.contentResolver
            bitmap = when {
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.P -> {
                    ImageDecoder.decodeBitmap(
                        ImageDecoder.createSource(
                            contentResolver,
                            uri
                        )
                    )
                }
                else -> {
                    val temporaryBitmap =
                        MediaStore.Images.Media.getBitmap(contentResolver, uri)
                    // This branch runs on API 27 and lower, and it is the only one that reads the
                    // EXIF orientation tag.
                    rotateImageIfRequired(context, temporaryBitmap, uri)
                }
            }
        } catch (ex: IOException) {
            // If decoding fails, bitmap stays null, so callers must handle a null result.
            ex.printStackTrace()
        }
        return bitmap
    }

    /**
     * Разворачиваем [Bitmap], если это требуется
     */
    private fun rotateImageIfRequired(context: Context, bitmap: Bitmap, imageUri: Uri): Bitmap? {
        var rotatedBitmap = bitmap
        try {
            val input = context.contentResolver.openInputStream(imageUri)
            val exif = input.use {
                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M)
                    // From API 24 the tag is read from the opened stream; below that,
                    // imageUri.path is opened as a file path.
                    ExifInterface(input!!)
                else ExifInterface(imageUri.path!!)
            }
            // A missing tag defaults to ORIENTATION_NORMAL, which falls to the else branch and
            // keeps the bitmap unchanged.
            rotatedBitmap = when (exif.getAttributeInt(
                ExifInterface.TAG_ORIENTATION,
                ExifInterface.ORIENTATION_NORMAL
            )) {
                ExifInterface.ORIENTATION_ROTATE_90 ->
                    rotateImage(bitmap, 90)
                ExifInterface.ORIENTATION_ROTATE_180 ->
                    rotateImage(bitmap, 180)
                ExifInterface.ORIENTATION_ROTATE_270 ->
                    rotateImage(bitmap, 270)
                else -> bitmap
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
        return rotatedBitmap
    }

    private fun rotateImage(bitmap: Bitmap, degree: Int): Bitmap {
        var newBitmap = bitmap
        val matrix = Matrix().apply {
            postRotate(degree.toFloat())
        }
        try {
            newBitmap =
                Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
            // The source is recycled only after the rotated copy exists, so callers must not use
            // the bitmap they passed in afterwards. For example, a 4000x3000 image rotated by 90
            // comes back as a new 3000x4000 bitmap.
            bitmap.recycle()
        } catch (ex: Exception) {
        }
        return newBitmap
    }
}
