/*
 * Draws a wrapped drawable as an iconSize square shifted paddingLeft pixels right of its own
 * bounds, leaving blank space before the icon. Alpha and color filter are forwarded, and opacity
 * is always reported as translucent.
 */
package com.nornelix.daqiandy.ui.home

import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.PixelFormat
import android.graphics.drawable.Drawable

class OffsetDrawable(
    private val drawable: Drawable,
    private val paddingLeft: Int,
    private val iconSize: Int
) : Drawable() {

    override fun draw(canvas: Canvas) {
        val bounds = bounds
        val left = bounds.left
        val top = bounds.top
        // The inner bounds are recomputed on every draw; for example, outer bounds at (0,0) with
        // paddingLeft 12 and iconSize 48 give (12,0,60,48).
        drawable.setBounds(
            left + paddingLeft,
            top,
            left + paddingLeft + iconSize,
            top + iconSize
        )
        drawable.draw(canvas)
    }

    override fun setAlpha(alpha: Int) { drawable.alpha = alpha }

    override fun setColorFilter(cf: ColorFilter?) { drawable.colorFilter = cf }

    override fun getOpacity(): Int { return PixelFormat.TRANSLUCENT }
}
