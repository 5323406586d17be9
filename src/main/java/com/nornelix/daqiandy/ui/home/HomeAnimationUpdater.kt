/*
 * Routes each ValueAnimator frame to one kind of target picked by an integer code. Codes 0 and 1
 * paint a layout's background color or tint, and 2 starts a MineFragment's animator set. Code 3
 * advances a CountdownCircleView, 4 to 6 hand a drawable, text or image to AnimatorValues helpers,
 * and any other code goes to AnimatorValues.applyAlpha. The target and the animated value are cast
 * on every frame, so a mismatched pair throws ClassCastException at the first update.
 */
package com.nornelix.daqiandy.ui.home

import android.animation.ValueAnimator
import android.content.res.ColorStateList
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import com.nornelix.daqiandy.ui.mine.MineFragment
import com.nornelix.daqiandy.widgets.CountdownCircleView
import com.hugewaves.vidiwave.R
import com.mbridge.msdk.config.component.animation.AnimatorValues

/**
 * Animator update listener shared by several animations; [type] tells what [target] is and how it is updated.
 */
class HomeAnimationUpdater(val target: Any, val type: Int) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animation: ValueAnimator) {
        when (type) {
            0 -> {
                val view = target as ConstraintLayout
                view.setBackgroundColor(animation.animatedValue as Int)
            }
            1 -> {
                val view = target as LinearLayout
                val color = animation.animatedValue as Int
                ViewCompat.setBackgroundTintList(view, ColorStateList.valueOf(color))
                // The color is also kept as a view tag, and HomeFragment reads it back to reapply
                // the same tint later.
                view.setTag(R.id.tag_search_bg_tint_color, color)
            }
            // The set is started from an update frame unless it has already been started.
            2 -> (target as MineFragment).animatorSet?.let { if (!it.isStarted) it.start() }
            3 -> {
                val view = target as CountdownCircleView
                // The animator must produce Floats here, and invalidate redraws the circle with
                // the new progress.
                view.progress = animation.animatedValue as Float
                view.invalidate()
            }
            4 -> AnimatorValues.applyColor(target as GradientDrawable, animation)
            5 -> AnimatorValues.applyTextColor(target as TextView, animation)
            6 -> AnimatorValues.applyImageAlpha(target as ImageView, animation)
            else -> AnimatorValues.applyAlpha(target as View, animation)
        }
    }
}
