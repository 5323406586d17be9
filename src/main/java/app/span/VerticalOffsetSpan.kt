package app.span

import android.text.TextPaint
import android.text.style.MetricAffectingSpan

/** Moves the text it covers up (a negative [offset]) or down by [offset] pixels. */
class VerticalOffsetSpan(private val offset: Int) : MetricAffectingSpan() {

    override fun updateDrawState(paint: TextPaint) {
        paint.baselineShift += offset
    }

    override fun updateMeasureState(paint: TextPaint) {
        paint.baselineShift += offset
    }
}
