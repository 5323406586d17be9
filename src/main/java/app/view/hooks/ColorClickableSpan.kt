package app.view.hooks

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import app.text.SpanSource

/**
 * A ClickableSpan that draws its text underlined in the given color.
 *
 * @param source Not used by the span.
 * @param color The color to set for the text when updated.
 */
class ColorClickableSpan(source: SpanSource, private val color: Int) : ClickableSpan() {

    override fun onClick(view: View) {
        // No action on click
    }

    override fun updateDrawState(ds: TextPaint) {
        super.updateDrawState(ds)
        ds.color = color
        ds.isUnderlineText = true // Set the text underlined
    }
}
