package hb

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import viewext.SkeletonHelper

/**
 * A skeleton screen: [b] puts the builder's placeholder layout in the view's place, [a] puts the
 * view back.
 */
class f_2(private val builder: SkeletonHelper.Builder) {
    private var skeleton: View? = null
    private var pulse: ObjectAnimator? = null

    /** Shows the placeholder instead of the view. */
    fun b() {
        val target = builder.view
        val parent = target.parent as? ViewGroup ?: return
        if (skeleton != null) return
        val placeholder = LayoutInflater.from(target.context).inflate(builder.a, parent, false)
        val index = parent.indexOfChild(target)
        parent.removeViewAt(index)
        parent.addView(placeholder, index, target.layoutParams)
        skeleton = placeholder
        if (builder.shimmer) {
            pulse = ObjectAnimator.ofFloat(placeholder, View.ALPHA, 1f, 0.4f).apply {
                duration = builder.d
                repeatMode = ValueAnimator.REVERSE
                repeatCount = if (builder.f > 0) builder.f else ValueAnimator.INFINITE
                start()
            }
        }
    }

    /** Puts the view back in the placeholder's place. */
    fun a() {
        val placeholder = skeleton ?: return
        pulse?.cancel()
        pulse = null
        skeleton = null
        val parent = placeholder.parent as? ViewGroup ?: return
        val index = parent.indexOfChild(placeholder)
        parent.removeViewAt(index)
        parent.addView(builder.view, index, placeholder.layoutParams)
    }
}
