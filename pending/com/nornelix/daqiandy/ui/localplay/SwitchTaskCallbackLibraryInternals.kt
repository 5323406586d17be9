package com.nornelix.daqiandy.ui.localplay

import androidx.camera.core.impl.ValueObserver
import androidx.camera.core.impl.f1_2
import com.nornelix.daqiandy.ui.vip.TaggedDelegate

/**
 * The CameraX observer kind moved out of [SwitchTaskCallback]: a surface request's transform
 * listener that only a camera processor (itself a library internal) constructs. It stays out of
 * the build.
 */
class SwitchTaskCallbackLibraryInternals(
    @JvmField val primary: Any?,
    @JvmField val secondary: Any?,
    @JvmField val kind: Int,
) :
    ValueObserver {

    override fun c(value: f1_2) {
        val delegate = primary as TaggedDelegate
        val observer = secondary as ValueObserver
        observer.c(delegate)
    }
}
