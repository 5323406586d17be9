package com.nornelix.daqiandy.widgets

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.os.SystemClock
import android.util.AttributeSet
import android.view.View

/** The bar under an ad that fills from left to right over the ad's length in seconds. */
class MyProgressView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : View(context, attrs) {
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.WHITE }
    private var maxSeconds = 1
    private var startedAt = -1L

    fun setPbColor(color: Int) {
        paint.color = color
        invalidate()
    }

    fun setMaxPb(seconds: Int) {
        maxSeconds = seconds
    }

    fun setIsStart(start: Boolean) {
        startedAt = if (start) SystemClock.uptimeMillis() else -1L
        invalidate()
    }

    /** The filled share, from 0 to 1. */
    private fun fraction(): Float {
        if (startedAt < 0 || maxSeconds <= 0) return 0f
        return ((SystemClock.uptimeMillis() - startedAt) / (maxSeconds * 1000f)).coerceIn(0f, 1f)
    }

    override fun onDraw(canvas: Canvas) {
        val done = fraction()
        canvas.drawRect(0f, 0f, width * done, height.toFloat(), paint)
        if (startedAt >= 0 && done < 1f) postInvalidateOnAnimation()
    }
}
