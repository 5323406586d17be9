package app.audio

import android.content.Context
import android.content.Intent
import android.media.AudioFormat
import android.media.AudioManager

/** The audio encodings and channel count that the current output takes. */
class Capabilities(@JvmField val encodings: IntArray, @JvmField val maxChannelCount: Int) {
    companion object {
        private val DEFAULT = Capabilities(intArrayOf(AudioFormat.ENCODING_PCM_16BIT), 8)

        /** Reads an HDMI plug broadcast; without a plugged output the default PCM output is assumed. */
        @JvmStatic
        fun from(context: Context, intent: Intent?, routing: Any?, attributes: Any?): Capabilities {
            if (intent == null || intent.getIntExtra(AudioManager.EXTRA_AUDIO_PLUG_STATE, 0) == 0) {
                return DEFAULT
            }
            val encodings = intent.getIntArrayExtra(AudioManager.EXTRA_ENCODINGS) ?: return DEFAULT
            return Capabilities(encodings, intent.getIntExtra(AudioManager.EXTRA_MAX_CHANNEL_COUNT, 8))
        }
    }
}

/** Follows changes of the audio output's capabilities. */
abstract class CapabilitiesWatcher(@JvmField val routing: Any?, @JvmField val attributes: Any?) {
    abstract fun onCapabilitiesChanged(capabilities: Capabilities)
}
