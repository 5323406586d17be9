/*
 * Unstarted: nothing in the app constructs or calls TextLayoutChangeListener, and it reads SportCommentHost and LaunchErrorHandler, which stand
 * nowhere in the tree. It waits here, out of the build, until a screen starts it.
 */
package com.nornelix.daqiandy.utils

import android.view.View
import android.widget.TextView
import com.nornelix.daqiandy.ui.filmdetail.DialogOrTextAction

class TextLayoutChangeListener(
    private val textView: TextView,
    private val textCallback: ViewActionCallback,
    private val originalText: CharSequence,
    private val desc: String,
    private val limitLines: Int,
    private val callback: SportCommentHost,
    private val suffixText: CharSequence,
    private val onExpanded: DialogOrTextAction
) : View.OnLayoutChangeListener {
    override fun onLayoutChange(
        v: View?,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
        oldLeft: Int,
        oldTop: Int,
        oldRight: Int,
        oldBottom: Int
    ) {
        val tvCommentAuthor = textView
        // Removed first so this runs once per registration, not on every later layout change.
        tvCommentAuthor.removeOnLayoutChangeListener(this)
        val layout = tvCommentAuthor.layout
        val onExpand = textCallback
        // With no layout yet, the current text goes straight to the callback without a line check.
        if (layout == null) {
            onExpand.invoke(tvCommentAuthor.text)
            return
        }
        // Posted so the line check runs after the current layout pass completes.
        tvCommentAuthor.post(
            LaunchErrorHandler(
                limitLines,
                tvCommentAuthor,
                onExpanded,
                onExpand,
                originalText,
                desc,
                suffixText,
                callback
            )
        )
    }
}
