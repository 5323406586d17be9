package app.dispatch

import android.graphics.Matrix

/** What the camera tells about an image: its tags, when it was taken, how far to rotate it, its sensor transform and the flash state. */
class ImageMetadata(
    @JvmField val tagBundle: Any?,
    @JvmField val timestamp: Long,
    @JvmField val rotationDegrees: Int,
    @JvmField val sensorToBufferTransform: Matrix,
    @JvmField val flashState: Int,
) {
    fun getTimestamp(): Long = timestamp
}
