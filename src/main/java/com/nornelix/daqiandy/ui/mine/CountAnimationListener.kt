/*
 * Animates a TextView counting up to targetValue: each frame scales the target by the animated
 * fraction, formats it as a price with its money unit, fills it into format and colours the amount
 * in the text.
 */
package com.nornelix.daqiandy.ui.mine

import android.animation.ValueAnimator
import android.widget.TextView
import app.dispatch.MiscHelpers
import com.nornelix.daqiandy.app.AppContextHelper
import com.nornelix.daqiandy.utils.RegionUtils
import com.hugewaves.vidiwave.R
import compat.ColorCompat

class CountAnimationListener(
    val targetValue: Double,
    val textView: TextView,
    val format: String
) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animation: ValueAnimator) {
        val animatedValue = animation.animatedValue as Float
        val currentValue = (targetValue - 0.0) * animatedValue + 0.0
        // Frames before the end drop the decimals, so target 12.5 at fraction 0.5 gives 6.25,
        // shown as 6. Only fraction 1 shows the exact 12.5.
        val currentResult = if (animatedValue < 1f) {
            RegionUtils.formatPrice(currentValue.toInt().toDouble(), AppContextHelper.getApp())
        } else {
            RegionUtils.formatPrice(currentValue, AppContextHelper.getApp())
        }
        val result = RegionUtils.formatMoneyUnit(AppContextHelper.getApp(), currentResult)
        textView.text = String.format(format = format, result)
        MiscHelpers.applyColoredText(R.color.color_FDFF00, ColorCompat.getColor(AppContextHelper.getApp(), R.color.white), textView, result)
    }
}
