package app.text

import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import com.nornelix.daqiandy.utils.CommonUtils

/** Colours a keyword inside a text view's text. */
object KeywordHighlighter {

    /** [keyword] takes the colour resource [keywordColor]; the rest of the text takes [textColor]. */
    @JvmStatic
    fun highlight(@ColorRes keywordColor: Int, @ColorInt textColor: Int, textView: TextView, keyword: String) =
        CommonUtils.colorSubstring(textColor, ContextCompat.getColor(textView.context, keywordColor), textView, keyword)
}
