package com.nornelix.daqiandy.widgets.player

import android.graphics.SurfaceTexture
import android.view.Surface

/**
 * Wraps the received `SurfaceTexture` in a [Surface] and hands it to [callback].
 */
class SurfaceCallback(private val callback: DetailPlayerViewBinder, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        // Anything other than a SurfaceTexture throws ClassCastException. Every call wraps a new
        // Surface, the same for both kinds.
        val texture: SurfaceTexture = p1 as SurfaceTexture
        when (kind) {
            0 -> {
                callback.invoke(Surface(texture))
            }
            else -> {
                callback.invoke(Surface(texture))
            }
        }
    }
}
