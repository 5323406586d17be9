package com.nornelix.daqiandy.utils

import android.text.SpannableString
import android.text.StaticLayout
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ImageSpan
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.doOnNextLayout
import androidx.transition.AutoTransition
import androidx.transition.Transition
import androidx.transition.TransitionManager

/**
 * Collapsible text in a [textView]: collapsed it shows the first [collapsedLines] lines of
 * [content] followed by [expandSuffix], expanded the whole content followed by [collapseSuffix].
 * Within each suffix [iconTag] is drawn as the icon given to [setIconSpan], and the span's range
 * toggles the text when tapped.
 */
class ExpandableText(val textView: TextView) {

    var content: String = ""
    var expandSuffix: String? = null
    var collapseSuffix: String? = null
    var iconTag: String? = null
    var collapsedLines = 3

    var isCollapsed = true

    /** Animates the height change between the two states. */
    val expandAnimation: Transition? = AutoTransition()
    val transition: Transition? get() = expandAnimation

    /** The view the height change is animated in. */
    val sceneRoot: ViewGroup get() = (textView.parent as? ViewGroup) ?: (textView.rootView as ViewGroup)

    /** The suffix shown after the whole content. */
    val suffix: String? get() = collapseSuffix

    val formatter: SuffixFormatter? = SuffixFormatter()

    private class IconSpan(val start: Int, val end: Int, val drawableRes: Int, val onClick: () -> Unit)

    private val iconSpans = HashMap<Boolean, IconSpan>()

    /**
     * The clickable range [start, end) of the expand suffix ([expand] true) or of the collapse
     * suffix, with the icon drawn over [iconTag] within it.
     */
    fun setIconSpan(expand: Boolean, start: Int, end: Int, drawableRes: Int, onClick: () -> Unit) {
        iconSpans[expand] = IconSpan(start, end, drawableRes, onClick)
    }

    fun setExpanded(expanded: Boolean) {
        isCollapsed = !expanded
        textView.movementMethod = LinkMovementMethod.getInstance()
        if (expanded) {
            textView.maxLines = Int.MAX_VALUE
            val tail = collapseSuffix
            textView.text = if (tail == null) content else formatter?.format(false, content + tail, tail, content.length)
            return
        }
        textView.maxLines = collapsedLines
        val width = textView.width - textView.compoundPaddingLeft - textView.compoundPaddingRight
        if (width <= 0) {
            // Not laid out yet: collapse again once the view has its width.
            textView.text = content
            textView.doOnNextLayout { if (isCollapsed) setExpanded(false) }
            return
        }
        val layout = StaticLayout.Builder.obtain(content, 0, content.length, textView.paint, width).build()
        val tail = expandSuffix
        if (tail == null || layout.lineCount <= collapsedLines) {
            textView.text = content
            return
        }
        // Cuts the content at the end of the last shown line, then drops as many characters as
        // the suffix needs so that it still fits on that line.
        val lineEnd = layout.getLineEnd(collapsedLines - 1)
        val cut = content.substring(0, (lineEnd - tail.length).coerceAtLeast(0)).trimEnd()
        textView.text = formatter?.format(true, cut + tail, tail, cut.length)
    }

    fun collapse(animate: Boolean) {
        if (animate) {
            transition?.let { TransitionManager.beginDelayedTransition(sceneRoot, it) }
        }
        setExpanded(false)
    }

    /** Builds the shown text: [text] ends with [suffix], which starts at [start]. */
    inner class SuffixFormatter {
        fun format(collapsed: Boolean, text: String, suffix: String, start: Int): CharSequence {
            val spannable = SpannableString(text)
            val span = iconSpans[collapsed] ?: return spannable
            val tag = iconTag
            val tagAt = if (tag == null) -1 else suffix.indexOf(tag)
            if (tagAt >= 0) {
                spannable.setSpan(
                    ImageSpan(textView.context, span.drawableRes),
                    start + tagAt, start + tagAt + tag!!.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
            val from = (start + span.start).coerceIn(0, text.length)
            val to = (start + span.end).coerceIn(from, text.length)
            spannable.setSpan(object : ClickableSpan() {
                override fun onClick(widget: View) = span.onClick()

                override fun updateDrawState(ds: TextPaint) {
                    ds.isUnderlineText = false
                }
            }, from, to, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            return spannable
        }
    }
}
