package com.nornelix.daqiandy.widgets

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View

/**
 * A countdown ring: [progress] is the sweep in degrees, from 360 (full) down to 0, drawn
 * clockwise from the top. Whoever runs the countdown animates [progress] over [duration] and
 * keeps the animator in [animator], which stops when the view leaves the window.
 */
class CountdownCircleView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : View(context, attrs) {
    var duration = 5000L
    var animator: ValueAnimator? = null
    var progress = 360f

    private val stroke = 3 * resources.displayMetrics.density
    private val trackPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = stroke
        color = Color.parseColor("#4DFFFFFF")
    }
    private val ringPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = stroke
        strokeCap = Paint.Cap.ROUND
        color = Color.WHITE
    }
    private val bounds = RectF()

    override fun onDraw(canvas: Canvas) {
        val half = stroke / 2
        bounds.set(half, half, width - half, height - half)
        canvas.drawOval(bounds, trackPaint)
        canvas.drawArc(bounds, -90f, progress, false, ringPaint)
    }

    override fun onDetachedFromWindow() {
        animator?.cancel()
        super.onDetachedFromWindow()
    }
}
