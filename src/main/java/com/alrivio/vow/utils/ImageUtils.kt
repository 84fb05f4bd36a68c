/*
 * Shrinks an image from a content URI into a file no larger than a byte limit. compressImage reads
 * the source's EXIF orientation, decodes only the bounds so calculateInSampleSize can pick a
 * power-of-two downscale, then decodes the smaller bitmap and writes it as a PNG. If that file is
 * too large, it rewrites the file as JPEG at lower and lower quality. setAttrs puts the saved
 * orientation back after each write, because encoding a Bitmap writes no EXIF orientation.
 */
package com.alrivio.vow.utils

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.util.Log
import androidx.exifinterface.media.ExifInterface
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

object ImageUtils {

    private val TAG = "ImageUtils"

    /**
     * Decodes the image at [fromUri] downscaled to about [maxWidth] x [maxHeight], writes it to [toFile]
     * and then lowers the JPEG quality step by step until the file is at most [maxLength] bytes.
     * The EXIF orientation of the source is copied to the result.
     */
    fun compressImage(context: Context,
                      fromUri: Uri,
                      toFile: File,
                      maxLength: Int,
                      maxWidth: Int,
                      maxHeight: Int
    ): Boolean {

        // Get exif data
        var attrs: String? = null
        // The URI is opened once for each read because every decode uses up its stream; a URI that
        // cannot be opened makes the whole call return false.
        context.contentResolver.openInputStream(fromUri)?.use { it?.let {
            val exif = ExifInterface(it);
            attrs = exif.getAttribute(ExifInterface.TAG_ORIENTATION);
        }
        } ?: return false

        val options = BitmapFactory.Options().apply {
            inJustDecodeBounds = true
        }

        // With inJustDecodeBounds set, this fills outWidth and outHeight without allocating
        // pixels, so the sample size can be chosen before the real decode.
        context.contentResolver.openInputStream(fromUri)?.use { BitmapFactory.decodeStream(it, null, options) }
        options.inSampleSize = calculateInSampleSize(options, maxWidth, maxHeight)
        options.inJustDecodeBounds = false
        val bitmap = context.contentResolver.openInputStream(fromUri)?.use { BitmapFactory.decodeStream(it, null, options) }      ?: return false

        try {
            FileOutputStream(toFile).use { out: FileOutputStream ->
                if (bitmap.compress(Bitmap.CompressFormat.PNG, 100, out)) {
                    setAttrs(attrs, toFile)
                } else return false
            }

            Log.d(TAG, "File length with reduced resolution: ${toFile.length()}, " +
                    "in kb=${toFile.length() / 1024}")

            var quality = 100
            // Each pass deletes the file and writes it again one quality step lower, from 99 down
            // to 0; if quality 0 is still over maxLength, the call fails.
            while (toFile.length() > maxLength) {
                if (quality <= 0) return false
                quality -= 1
                if (toFile.delete()) {
                    val compressed = FileOutputStream(toFile).use { out: FileOutputStream ->
                        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out)
                    }
                    if (compressed) {
                        setAttrs(attrs, toFile)
                        Log.d(TAG, "File after compression: ${toFile.length()}, " +
                                "in kb=${toFile.length() / 1024}")
                    } else return false
                } else return false
            }
        } catch (e: IOException) {
            e.printStackTrace()
            return false
        }
        return true
    }

    @Throws(IOException::class)
    private fun setAttrs(s: String?, file: File) {
        s?.let {
            val ei = ExifInterface(file.getAbsolutePath())
            ei.setAttribute(ExifInterface.TAG_ORIENTATION, it);
            ei.saveAttributes();
        }
    }

    /**
     * Returns the largest power of two that keeps both halved dimensions at or above the requested
     * size. For example, 4000x3000 with a 1000x1000 request gives halves of 2000x1500; 2 passes,
     * but at 4 the height is 750 < 1000, so the result is 2 and the decode is 2000x1500.
     */
    private fun calculateInSampleSize(
        options: BitmapFactory.Options,
        reqWidth: Int,
        reqHeight: Int
    ): Int {
        val (height: Int, width: Int) = options.run { outHeight to outWidth }
        var inSampleSize = 1

        if (height > reqHeight || width > reqWidth) {
            val halfHeight: Int = height / 2
            val halfWidth: Int = width / 2

            while ((halfHeight / inSampleSize) >= reqHeight && (halfWidth / inSampleSize) >= reqWidth) {
                inSampleSize *= 2
            }
        }

        return inSampleSize
    }
}
