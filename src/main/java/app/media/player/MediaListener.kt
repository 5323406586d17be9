package app.media.player

import androidx.media3.common.Format

/** Takes the format of a media source once it is built. */
fun interface MediaListener {
    fun accept(format: Format)
}
