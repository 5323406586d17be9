/*
 * Finishes a text expansion when its transition ends: it detaches itself, lets the TextView size
 * to its content, shows the expanded text and passes the collapsed text to the dispatcher.
 */
package com.nornelix.daqiandy.utils

import android.widget.TextView
import com.nornelix.daqiandy.ui.vip.LambdaDispatcher
import androidx.transition.Transition as u_2
import androidx.transition.TransitionListenerAdapter as v_2

class ExpandTextTransitionListener(
    private val view: TextView,
    private val expandedText: CharSequence,
    private val onExpanded: LambdaDispatcher,
    private val collapsedText: CharSequence
) : v_2() {
    override fun onTransitionEnd(transition: u_2) {
        transition.removeListener(this)
        // -2 is wrap_content; reassigning the same params makes the view request a new layout.
        view.layoutParams.height = -2
        view.layoutParams = view.layoutParams
        view.text = expandedText
        onExpanded.invoke(collapsedText)
    }

    override fun onTransitionCancel(transition: u_2) {
        transition.removeListener(this)
    }
}
