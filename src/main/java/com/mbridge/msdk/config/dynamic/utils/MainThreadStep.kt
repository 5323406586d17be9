package com.mbridge.msdk.config.dynamic.utils

import app.listener.CastScreenPopup

/**
 * A step the app posts to run later on the main thread; [kind] selects it. Kind 7: the film score
 * popup closes once its answer has been shown.
 */
class MainThreadStep(val target: Any, val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            7 -> (target as CastScreenPopup).dismiss()
        }
    }
}
