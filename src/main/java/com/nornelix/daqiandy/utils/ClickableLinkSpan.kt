/*
 * Span that runs the given action when its text is tapped and paints that text in a fixed color,
 * with underlining switched on or off by the flag.
 */
package com.nornelix.daqiandy.utils

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View

class ClickableLinkSpan(
    private val action: () -> Unit,
    private val color: Int,
    private val underline: Boolean
) : ClickableSpan() {
    override fun onClick(widget: View) {
        action.invoke()
    }

    override fun updateDrawState(ds: TextPaint) {
        super.updateDrawState(ds)
        ds.color = color
        ds.isUnderlineText = underline
    }
}
