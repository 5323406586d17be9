package com.nornelix.daqiandy.ui.web

import com.nornelix.daqiandy.widgets.VolumeListener
import com.nornelix.daqiandy.widgets.AudioImageView

/**
 * TaggedHolder's volume callbacks on an AudioImageView, out of the build: no app code constructs a
 * TaggedHolder whose value is an AudioImageView (only WebViewActivity's tag 0 and CastScreenView's
 * tag 3 exist) and nothing calls a VolumeListener, while they read AudioImageView.applyMuted and
 * notifyMuted, which stand nowhere in the tree.
 */
class TaggedHolderUnstarted(@JvmField var value: Any?, @JvmField val tag: Int) : VolumeListener {
    override fun onVolumeUp() {
        val view = value as AudioImageView
        // The selected state marks muted, so volume up only unmutes, and notifies, when muted.
        if (view.isSelected) {
            AudioImageView.applyMuted(view, false)
            AudioImageView.notifyMuted(view, false)
        }
        androidx.media3.exoplayer.f_2.v("AudioImageView===onVolumeUp==", view.isSelected)
    }

    override fun onVolumeDownToMin() {
        val view = value as AudioImageView
        // Reaching minimum volume mutes only when not already muted, so notify fires once per
        // change.
        if (!view.isSelected) {
            AudioImageView.applyMuted(view, true)
            AudioImageView.notifyMuted(view, true)
        }
        androidx.media3.exoplayer.f_2.v("AudioImageView===onVolumeDownToMin===", view.isSelected)
    }
}
