package app.dispatch

/** A camera image: its info and size; closing it hands its buffer back to the camera. */
interface Closeable2 : AutoCloseable {
    val imageInfo: ImageMetadata
    val width: Int
    val height: Int

    fun getInfo(): ImageMetadata = imageInfo
}
