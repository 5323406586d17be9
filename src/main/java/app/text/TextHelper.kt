package app.text

import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.widget.TextView

object TextHelper {

    /** Shows [content] in [view] with the first occurrence of [part] in [color]; without it, plain. */
    @JvmStatic
    fun setColoredSubstring(view: TextView, content: String, part: String, color: Int) {
        val start = content.indexOf(part)
        if (start < 0 || part.isEmpty()) {
            view.text = content
            return
        }
        val span = SpannableString(content)
        span.setSpan(ForegroundColorSpan(color), start, start + part.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        view.text = span
    }
}
