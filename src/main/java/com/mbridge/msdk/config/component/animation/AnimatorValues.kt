package com.mbridge.msdk.config.component.animation

import android.animation.ValueAnimator
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.widget.ImageView
import android.widget.TextView

/** Applies an animator's current value to what it animates: colours as Int, alphas as Float. */
object AnimatorValues {

    @JvmStatic
    fun applyColor(drawable: GradientDrawable, animation: ValueAnimator) = drawable.setColor(animation.animatedValue as Int)

    @JvmStatic
    fun applyAlpha(view: View, animation: ValueAnimator) {
        view.alpha = animation.animatedValue as Float
    }

    @JvmStatic
    fun applyImageAlpha(view: ImageView, animation: ValueAnimator) {
        view.imageAlpha = ((animation.animatedValue as Float) * 255).toInt()
    }

    @JvmStatic
    fun applyTextColor(view: TextView, animation: ValueAnimator) = view.setTextColor(animation.animatedValue as Int)
}
