package com.nornelix.daqiandy.widgets.player

import android.media.MediaPlayer
import android.os.Handler
import android.view.View
import com.hugewaves.vidiwave.R
import app.logging2.AppHelper
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Shared `MediaPlayer.OnPreparedListener`: [kind] 0 serves [AdvertisePlayer],
 * 1 an audio preview holder, any other value a video player engine.
 */
internal class PreparedListener(private val target: Any, private val kind: Int) : MediaPlayer.OnPreparedListener {
    /**
     * The target's type must match kind; a mismatch throws ClassCastException on the cast.
     */
    override fun onPrepared(mediaPlayer: MediaPlayer) {
        when (kind) {
            0 -> {
                val outer = target as AdvertisePlayer
                outer.mediaPlayer = mediaPlayer
                outer.recommendPlayerBinding.poster.visibility = View.GONE
                AppHelper.logInfoTagged("setMute===onPrepared====mp==$mediaPlayer")
                // Volume 0 is applied only when muteState is false and the mute icon is selected;
                // otherwise 100. Without brandsVideoView no volume is set.
                if (outer.muteState) {
                    if (outer.brandsVideoView != null) {
                        FilledVideoView.setMuteVolume(mediaPlayer, 100)
                    }
                } else {
                    // muteIcon must be non-null whenever muteState is false.
                    if (outer.muteIcon!!.isSelected) {
                        AppHelper.logInfoTagged("setMute===111")
                        if (outer.brandsVideoView != null) {
                            FilledVideoView.setMuteVolume(mediaPlayer, 0)
                        }
                    } else {
                        AppHelper.logInfoTagged("setMute===222")
                        if (outer.brandsVideoView != null) {
                            FilledVideoView.setMuteVolume(mediaPlayer, 100)
                        }
                    }
                }
            }
        }
    }
}
