/*
 * Adapts a plain callback to Animator.AnimatorListener: onFinished runs on animation end, and
 * start, cancel and repeat events are ignored.
 */
package com.nornelix.daqiandy.widgets

import android.animation.Animator
import com.nornelix.daqiandy.ui.filmdetail.VideoContentActionRunner

class AnimatorEndListener(private val onFinished: () -> Unit): Animator.AnimatorListener {

    override fun onAnimationEnd(animation: Animator) {
        onFinished()
    }

    override fun onAnimationStart(animation: Animator) {  }

    override fun onAnimationCancel(animation: Animator) {  }

    override fun onAnimationRepeat(animation: Animator) {  }
}
