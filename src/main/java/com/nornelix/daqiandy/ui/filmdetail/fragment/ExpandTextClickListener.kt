/*
 * Handles clicks on an ExpandableText: case index 0 expands collapsed text, and any other index
 * collapses expanded text. Expanding rewrites the text view in place, while collapsing is handed
 * to the ExpandableText's own collapse method.
 */
package com.nornelix.daqiandy.ui.filmdetail.fragment

import android.view.View
import com.nornelix.daqiandy.utils.ExpandableText
import androidx.transition.TransitionManager

/**
 * Click handler of [ExpandableText]: case 0 expands the collapsed text, any other case collapses it.
 */
class ExpandTextClickListener(
    val expandableText: ExpandableText,
    val caseIndex: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (caseIndex) {
            0 -> {
                val text = expandableText
                if (text.isCollapsed) {
                    val transition = text.transition
                    text.isCollapsed = false
                    val textView = text.textView
                    val content = text.content
                    val sceneRoot = text.sceneRoot
                    val suffix = text.suffix
                    val formatter = text.formatter
                    textView.maxLines = Int.MAX_VALUE
                    if (suffix == null) {
                        textView.text = content
                    } else {
                        // The formatter gets the content joined with the suffix, plus the content
                        // length, which is where the suffix starts; with no formatter the view is
                        // given null text.
                        textView.text = formatter?.format(false, "$content$suffix", suffix, content.length)
                    }
                    if (transition != null) {
                        TransitionManager.beginDelayedTransition(sceneRoot, transition)
                    }
                }
            }
            else -> {
                if (!expandableText.isCollapsed) {
                    expandableText.collapse(true)
                }
            }
        }
    }
}
