package app.dispatch

// Outside libraries' internals, whole: the frame under analysis of FrameCoalescer (CameraX's image
// analysis). No app code constructs it. This file stays out of the build.

/**
 * The image under analysis of a [FrameCoalescer]: closing it closes the image and lets the
 * coalescer go on to the newest image that waited meanwhile.
 */
class PendingFrame(@JvmField val image: Closeable2, private val coalescer: FrameCoalescer) :
    Closeable2 by image {
    override fun close() {
        image.close()
        coalescer.executor.execute(DispatchRunnable2(coalescer, 0))
    }
}
