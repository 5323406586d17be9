package textutil

import android.widget.TextView

/** Joins the parts of a script call or message in order. */
object TextHelper {
    @JvmStatic
    fun concat(prefix: String, value: String, suffix: String): String = prefix + value + suffix

    /** Shows [format] filled with the first [count] of [args] in [view]. */
    @JvmStatic
    fun setFormattedText(args: Array<Any>, count: Int, format: String, view: TextView) {
        view.text = String.format(format, *args.copyOf(count))
    }
}
