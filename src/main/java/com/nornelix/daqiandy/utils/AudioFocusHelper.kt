/*
 * Requests and releases media audio focus through one shared instance. audioManager and
 * focusRequest are cached by requestFocus and reused by abandonFocus, so abandonFocus does nothing
 * until requestFocus has run. On API 26 and up, one AudioFocusRequest is built through
 * SystemApiHelper with media/music attributes and a NoOpAudioFocusListener. Older versions use the
 * stream-based transient request with a null listener.
 */
package com.nornelix.daqiandy.utils

import android.content.Context
import android.media.AudioAttributes
import android.media.AudioFocusRequest
import android.media.AudioManager
import android.os.Build
import androidx.fragment.app.FragmentActivity
import com.nornelix.daqiandy.ui.wifidirect.SystemApiHelper

class AudioFocusHelper {
    var audioManager: AudioManager? = null
    var focusRequest: AudioFocusRequest? = null

    fun requestFocus(activity: FragmentActivity) {
        if (audioManager == null) {
            audioManager = activity.getSystemService(Context.AUDIO_SERVICE) as AudioManager?
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Built once and kept, so abandonFocus releases the same request that was granted.
            if (focusRequest == null) {
                focusRequest = SystemApiHelper.setAcceptsDelayedFocusGain(
                    SystemApiHelper.newAudioFocusRequestBuilder()
                        .setAudioAttributes(
                            AudioAttributes.Builder()
                                .setUsage(AudioAttributes.USAGE_MEDIA)
                                .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                                .build())
                )
                    .setOnAudioFocusChangeListener(NoOpAudioFocusListener())
                    .build()
            }
            // The result of the focus request is not inspected.
            audioManager?.let { audioManager ->
                SystemApiHelper.requestAudioFocus(audioManager, focusRequest!!)
            }
        } else {
            // Legacy path: asks for transient focus on STREAM_MUSIC; abandonFocus passes the same
            // null listener.
            audioManager?.requestAudioFocus(
                null, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN_TRANSIENT
            )
        }
    }

    fun abandonFocus() {
        if (audioManager == null) {
            return
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            focusRequest?.let {
                SystemApiHelper.abandonAudioFocus(audioManager!!, it)
            }
        } else {
            audioManager?.abandonAudioFocus(null)
        }
    }

    companion object {
        /**
         * Created on first access under a lock, then shared.
         */
        val instance: AudioFocusHelper by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            AudioFocusHelper()
        }
    }

}
