package styling

import android.widget.TextView
import androidx.annotation.StringRes
import androidx.core.text.HtmlCompat

/**
 * Sets [view]'s text to the string [resId] formatted with [arg], read as HTML so that the
 * string's own styling (bold, colour) shows.
 */
fun setStyledFormattedText(@StringRes resId: Int, view: TextView, arg: String) {
    view.text = HtmlCompat.fromHtml(view.context.getString(resId, arg), HtmlCompat.FROM_HTML_MODE_LEGACY)
}
