package textstyle

import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import app.text.KeywordHighlighter

/** Colours one part of a text view's text. */
object ColoredText {

    /** [target] inside [textView]'s text takes the colour resource [targetColor]; the rest takes [normalColor]. */
    @JvmStatic
    fun setColoredText(textView: TextView, target: String, @ColorRes targetColor: Int, @ColorInt normalColor: Int) =
        KeywordHighlighter.highlight(targetColor, normalColor, textView, target)
}

/** [targetText] inside this view's text takes the colour resource [targetColor]; the rest takes [normalColor]. */
fun TextView.applyColoredText(targetText: String, @ColorInt normalColor: Int, @ColorRes targetColor: Int) =
    ColoredText.setColoredText(this, targetText, targetColor, normalColor)
