package support

import android.content.Context
import android.text.InputFilter
import android.text.Spanned

/**
 * The nickname field's filter: a nickname is one line of plain characters, so line breaks and
 * characters outside the basic plane (emoji) are dropped from what is typed or pasted.
 */
class NicknameInputFilter(
    @Suppress("UNUSED_PARAMETER") context: Context,
    @Suppress("UNUSED_PARAMETER") kind: Int,
) : InputFilter {
    override fun filter(source: CharSequence, start: Int, end: Int, dest: Spanned, dstart: Int, dend: Int): CharSequence? {
        val kept = StringBuilder()
        for (i in start until end) {
            val c = source[i]
            if (c != '\n' && c != '\r' && !Character.isSurrogate(c)) kept.append(c)
        }
        // null keeps the source as it is.
        return if (kept.length == end - start) null else kept
    }
}
