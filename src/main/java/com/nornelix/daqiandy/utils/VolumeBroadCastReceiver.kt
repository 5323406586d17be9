/*
 * Turns music-stream volume and mute broadcasts into calls on helper.listener. The resolved volume
 * is stored in helper.previousVolume, then a positive level calls onStop and a zero level calls
 * onRelease.
 */
package com.nornelix.daqiandy.utils

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.media.AudioManager

class VolumeBroadCastReceiver(private val helper: VolumeChangeHelper) : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent?) {
        val audioManager = helper.audioManager
        if (intent == null) return
        if (intent.action == "android.media.VOLUME_CHANGED_ACTION" || intent.action == "android.media.STREAM_MUTE_CHANGED_ACTION") {
            val streamType =
                intent.getIntExtra("android.media.EXTRA_VOLUME_STREAM_TYPE", -1)
            if (streamType != AudioManager.STREAM_MUSIC) return
            // Is -1 when audioManager is null; if the broadcast then carries no volume extra, the
            // value stays -1 and neither listener method is called.
            var currentVolume = audioManager?.getStreamVolume(AudioManager.STREAM_MUSIC) ?: -1
            var isMute = audioManager?.isStreamMute(AudioManager.STREAM_MUSIC) ?: false

            // Mute takes precedence over the reported level, so a muted stream counts as 0.
            if (isMute) {//静音
                currentVolume = 0
            } else if (intent.action == "android.media.VOLUME_CHANGED_ACTION") {
                currentVolume =
                    intent.getIntExtra("android.media.EXTRA_VOLUME_STREAM_VALUE", currentVolume)
            }
            helper.previousVolume = currentVolume
            if (currentVolume > 0) {
                helper.listener?.onStop() ?: return
            } else if (currentVolume == 0) {
                helper.listener?.onRelease() ?: return
            }
        }
    }
}
