/*
 * Bitmap helpers for image files: decode a file turned upright by its EXIF orientation, scale to a
 * width, and write a bitmap back as JPEG at quality 90.
 */
package com.solteria.okaycam.utils

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.media.ExifInterface
import java.io.FileInputStream
import java.io.FileOutputStream
import kotlin.math.roundToInt

object ImageUtils {
    /** Decodes the file, turned upright as its EXIF orientation says. */
    fun loadRotatedBitmap(path: String): Bitmap {
        // The file is opened twice, for pixels and for EXIF, each from a fresh stream. A failed
        // decode throws, so callers can catch it.
        val bitmap = FileInputStream(path).use { BitmapFactory.decodeStream(it) }
            ?: throw IllegalArgumentException("Not an image: $path")
        val exif = FileInputStream(path).use { ExifInterface(it) }
        // Only the three rotations are handled. A missing tag (default 0), normal and mirrored
        // orientations return the decoded bitmap unchanged.
        val degrees = when (exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, 0)) {
            ExifInterface.ORIENTATION_ROTATE_90 -> 90f
            ExifInterface.ORIENTATION_ROTATE_180 -> 180f
            ExifInterface.ORIENTATION_ROTATE_270 -> 270f
            else -> return bitmap
        }
        val matrix = Matrix().apply { postRotate(degrees) }
        // For 90 and 270 degrees the new bitmap swaps width and height.
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
    }

    /** Scales to the given width, keeping the aspect ratio. */
    fun scaleBitmap(bitmap: Bitmap, width: Int): Bitmap {
        // Example: 4000 x 3000 scaled to 1000 wide gives 3000 * 1000 / 4000 = 750 high.
        val height = (bitmap.height * width / bitmap.width.toFloat()).roundToInt()
        return Bitmap.createScaledBitmap(bitmap, width, height, true)
    }

    fun saveBitmap(bitmap: Bitmap, path: String) {
        FileOutputStream(path).use { bitmap.compress(Bitmap.CompressFormat.JPEG, 90, it) }
    }
}
