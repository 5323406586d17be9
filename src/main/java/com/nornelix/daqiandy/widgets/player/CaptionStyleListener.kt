package com.nornelix.daqiandy.widgets.player

import android.view.accessibility.CaptioningManager

/**
 * Caption change listener that keeps the default style handling.
 */
internal class CaptionStyleListener : CaptioningManager.CaptioningChangeListener() {
    /**
     * Only the default handling runs; no style is applied here.
     */
    override fun onUserStyleChanged(userStyle: CaptioningManager.CaptionStyle) {
        super.onUserStyleChanged(userStyle)
    }
}
