/*
 * A Glide bitmap transformation that scales an image uniformly so its height equals the configured
 * value, ignoring the requested output size. For example, 400x300 with height 150 scales by 0.5 to
 * 200x150.
 */
package app.support2

import android.graphics.Bitmap
import android.graphics.Matrix
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import java.security.MessageDigest

internal class FixedHeightTransformation(private val height: Int) : BitmapTransformation() {
    override fun transform(
        pool: BitmapPool,
        toTransform: Bitmap,
        outWidth: Int,
        outHeight: Int
    ): Bitmap {
        val scaleFactor = height.toFloat() / toTransform.height
        val newWidth = (toTransform.width * scaleFactor).toInt()

        val scaleMatrix = Matrix().apply {
            setScale(scaleFactor, scaleFactor)
        }
        return Bitmap.createBitmap(
            toTransform, 0, 0,
            toTransform.width, toTransform.height,
            scaleMatrix, true
        )
    }

    /**
     * The height is part of the disk cache key, so results for different heights are cached
     * separately.
     */
    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        messageDigest.update("FixedHeightTransformation($height)".toByteArray())
    }

    /**
     * Equality and hash on height let Glide treat equal transformations as the same cache key.
     */
    override fun equals(other: Any?) = other is FixedHeightTransformation && other.height == height
    override fun hashCode() = height
}
