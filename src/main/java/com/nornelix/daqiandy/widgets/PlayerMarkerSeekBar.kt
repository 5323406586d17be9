/*
 * Draws small marker drawables on a SeekBar at given time points and reports taps on them.
 * setPoints stores the markers and triggers a redraw; onDraw maps each point's time to an x
 * position from duration and max and centers the marker drawable there. onTouchEvent reruns the
 * same mapping on a down event and, on a hit, calls onPointClick and consumes the event instead of
 * starting a seek.
 */
package com.nornelix.daqiandy.widgets

import android.content.Context
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.appcompat.widget.AppCompatSeekBar
import com.nornelix.daqiandy.bean.SpecialPointBean
import com.hugewaves.vidiwave.R
import androidx.core.content.ContextCompat as b_2
import kotlin.math.abs

class PlayerMarkerSeekBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AppCompatSeekBar(context, attrs, R.attr.seekBarStyle) {

    /**
     * Kept in the order given to setPoints, which is also the order taps are tested in.
     */
    private val points = mutableListOf<SpecialPointBean>()
    private val pointWidth: Int
    private val pointHeight: Int
    private val pointDrawable: Drawable?
    private val thumbDrawable: Drawable?

    var duration: Long = 1L
        set(value) {
            // Zero or negative durations become 1, so the ratio calculations never divide by zero.
            field = if (value <= 0) 1 else value
        }

    var onPointClick: ((SpecialPointBean) -> Unit)? = null

    init {
        // Marker size is 4dp in both directions, converted to whole pixels.
        pointWidth = (4 * resources.displayMetrics.density).toInt()
        pointHeight = (4 * resources.displayMetrics.density).toInt()
        pointDrawable = b_2.getDrawable(context, R.drawable.seek_point)
        // A separate mutated copy, so setting its bounds in onDraw leaves the SeekBar's own thumb
        // where it is.
        thumbDrawable = thumb?.constantState?.newDrawable()?.mutate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Without a marker drawable or thumb copy, only the normal SeekBar is drawn.
        val pDrawable = pointDrawable ?: return
        val thumb = thumbDrawable ?: return

        if (points.isEmpty() || duration <= 0 || max <= 0) {
            return
        }

        val centerY =
            ((height - paddingTop - paddingBottom - 1) / 2.0f + paddingTop.toFloat())

        points.forEach { point ->
            val ratio = (max * point.timePoint / duration).toInt() / max.toFloat()
            // The time is first snapped to a whole progress step; for example max 1000, duration
            // 60000 and timePoint 15000 give step 250 and ratio 0.25, so x lies a quarter of the
            // way across the padded track.
            val x = (width - paddingLeft - paddingRight) * ratio + paddingLeft
            val thumbHalfWidth = (thumb.intrinsicWidth / 2).toFloat()

            // The thumb copy is only used to find the marker's center; it is never drawn.
            thumb.setBounds(
                (x - thumbHalfWidth).toInt(),
                0,
                (x + thumbHalfWidth).toInt(),
                thumb.intrinsicHeight
            )

            val centerX = thumb.bounds.centerX().toFloat()
            // Half sizes use integer division, so odd pixel sizes give a marker one pixel narrower
            // than pointWidth.
            pDrawable.setBounds(
                (centerX - pointWidth / 2).toInt(),
                (centerY - pointHeight / 2).toInt(),
                (centerX + pointWidth / 2).toInt(),
                (centerY + pointHeight / 2).toInt()
            )
            pDrawable.draw(canvas)
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Only the down event is tested; moves and ups always go to the SeekBar.
        if (event.action == MotionEvent.ACTION_DOWN) {
            val centerY = ((height - paddingTop - paddingBottom) / 2.0f + paddingTop.toFloat())
            val touchX = event.x
            val touchY = event.y
            val thumb = thumbDrawable ?: return super.onTouchEvent(event)
            // Touches within 20dp of a marker's center, horizontally and vertically, count as
            // hits.
            val hitSlop = (20 * resources.displayMetrics.density).toInt()

            // When markers overlap, the first one in list order wins.
            points.firstOrNull { point ->
                val ratio = (max * point.timePoint / duration).toInt() / max.toFloat()
                val x = (width - paddingLeft - paddingRight) * ratio + paddingLeft
                val thumbHalfWidth = thumb.intrinsicWidth / 2f
                val centerX = x
                abs(touchX - centerX) <= hitSlop && abs(touchY - centerY) <= hitSlop
            }?.let {
                onPointClick?.invoke(it)
                // Consuming the down stops the SeekBar from starting a seek for this touch.
                return true
            }
        }

        return super.onTouchEvent(event)
    }

    /**
     * The list is copied, so later changes to the caller's list are not seen until setPoints is
     * called again.
     */
    fun setPoints(list: List<SpecialPointBean>) {
        points.clear()
        points.addAll(list)
        invalidate()
    }
}
