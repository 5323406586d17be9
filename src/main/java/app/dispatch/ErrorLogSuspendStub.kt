package app.dispatch

import android.graphics.Rect

/** An image handed on with info of its own in place of the camera's; everything else is the wrapped image's. */
class ErrorLogSuspendStub(
    private val image: Closeable2,
    @JvmField val resolution: Any?,
    override val imageInfo: ImageMetadata,
) : Closeable2 {
    @JvmField
    val lock = Any()

    /** The part of the image that the consumer is to use; the whole image while null. */
    var cropRect: Rect? = null

    override val width: Int get() = image.width
    override val height: Int get() = image.height

    override fun close() = image.close()
}
