package app.dispatch

import androidx.camera.lifecycle.LifecycleCamera

/**
 * Kind 11 of [DispatchRunnable2], CameraX's lifecycle provider unbinding its cameras, and kind 0,
 * CameraX's image-analysis frame coalescer (FrameCoalescer, PendingFrame) submitting its waiting
 * image, which the app never constructs; moved out of DispatchRunnable2. This file stays out of the build.
 */
class DispatchRunnable2LibraryInternals(val target: Any?, val kind: Int) : Runnable {

    override fun run() {
        when (kind) {
            0 -> run0(target as FrameCoalescer)
            11 -> run11(target as androidx.camera.lifecycle.ImagePicker)
        }
    }

    private fun run0(coalescer: FrameCoalescer) {
        synchronized(coalescer.lock) {
            // Both fields change under coalescer.lock. The frame is cleared even when no image is
            // waiting, and the image is taken and cleared before submit so it is submitted once.
            coalescer.pendingFrame = null
            val next = coalescer.pendingImage ?: return

            coalescer.pendingImage = null

            coalescer.submit(next)
        }
    }

    private fun run11(provider: androidx.camera.lifecycle.ImagePicker) {
        provider.i()

        val cameraRepository = provider.photoFile as androidx.camera.lifecycle.d_2
        val cameraIds = provider.takePhoto as HashSet<*>?

        synchronized(cameraRepository.a) {
            // With no id set, every camera in the repository is passed to j. Ids not present in
            // the map are skipped, and the whole pass holds the repository lock.
            val keysIterator: Iterator<*> =
                cameraIds?.iterator() ?: cameraRepository.b.keys.iterator()

            while (keysIterator.hasNext()) {
                val lifecycleCameraKey = keysIterator.next() as androidx.camera.lifecycle.a_2

                if (cameraRepository.b.containsKey(lifecycleCameraKey)) {
                    val lifecycleCamera = cameraRepository.b[lifecycleCameraKey] as LifecycleCamera?

                    cameraRepository.j(lifecycleCamera)
                }
            }
        }
    }
}
