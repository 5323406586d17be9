/*
 * A VideoView that measures to the size offered by its parent's spec rather than to the video's
 * aspect ratio, plus a helper that sets a MediaPlayer's volume on a logarithmic curve.
 */
package com.nornelix.daqiandy.widgets.player

import android.content.Context
import android.media.MediaPlayer
import android.util.AttributeSet
import android.widget.VideoView
import logging.logInfoTagged
import kotlin.math.ln

class FilledVideoView: VideoView {

    constructor(context: Context): super(context)

    constructor(context: Context, attrs: AttributeSet?): super(context, attrs)

    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyle: Int
    ): super(context, attrs, defStyle)

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // getDefaultSize returns the spec size for EXACTLY and AT_MOST and falls back to the
        // current width or height only when unspecified.
        val width = getDefaultSize(getWidth(), widthMeasureSpec)
        val height = getDefaultSize(getHeight(), heightMeasureSpec)
        setMeasuredDimension(width, height)
    }

    companion object {
        @JvmStatic
        fun setMuteVolume(mp: MediaPlayer?, amount: Int) {
            // With amount 90, num is 10 and the volume is 1 − ln10/ln100 = 0.5. Amount 0 gives 0,
            // and 100 or more gives 1.0 because the logarithm is then skipped.
            val num = 100 - amount
            val logVolume = (1 - (if (num > 0) ln(num.toDouble()) else 0.0) / ln(100.0)).toFloat()
            logInfoTagged("setMute===amount===$amount====volume===$logVolume===mp==$mp")
            mp?.setVolume(logVolume, logVolume)
        }
    }

    var listener: PlayerMarker? = null
}
