package com.vungle.ads.internal.ui.view

/**
 * Plain stand-in for the Vungle ads SDK's own ad view (the SDK is not served): the keyboard
 * listener's last kind hands it each global layout pass. No Vungle ad is ever shown here, so a
 * layout pass has nothing to move.
 */
open class d_2 {
    companion object {
        @JvmStatic
        fun a(view: d_2) {
        }
    }
}
