package anim

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet

/**
 * Plays [set] again each time it ends, so a pulse keeps repeating; [times] more passes follow the
 * first, after which the set stays at rest.
 */
class AnimatorSetListener(private val set: AnimatorSet, private var times: Int) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        if (times-- > 0) set.start()
    }
}
