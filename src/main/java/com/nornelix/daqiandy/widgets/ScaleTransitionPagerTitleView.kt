/*
 * Tab title for a pager indicator that only switches between bold and plain type on selection,
 * leaving size, background and colour to the base class. During a swipe, the super calls keep the
 * base class's colour blend, and then scaleX and scaleY follow a linear ramp between minScale and
 * 1. paddingLeftAndRight fixes the left and right padding through its setter, and the setPadding
 * override keeps it fixed.
 */
package com.nornelix.daqiandy.widgets

import android.content.Context
import android.graphics.Typeface

import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView

class ScaleTransitionPagerTitleView(context: Context?) :
    ColorTransitionPagerTitleView(context) {

    var minScale = 0.75f

    override fun onSelected(index: Int, totalCount: Int) {
        typeface = Typeface.defaultFromStyle(Typeface.BOLD)
    }

    override fun onDeselected(index: Int, totalCount: Int) {
        typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
    }

    override fun onLeave(index: Int, totalCount: Int, leavePercent: Float, leftToRight: Boolean) {
        super.onLeave(index, totalCount, leavePercent, leftToRight)
        // leavePercent 0 keeps full size and 1 shrinks to minScale.
        this@ScaleTransitionPagerTitleView.scaleX = 1.0f + (minScale - 1.0f) * leavePercent
        this@ScaleTransitionPagerTitleView.scaleY = 1.0f + (minScale - 1.0f) * leavePercent
    }

    override fun onEnter(index: Int, totalCount: Int, enterPercent: Float, leftToRight: Boolean) {
        super.onEnter(index, totalCount, enterPercent, leftToRight)
        // enterPercent 0 gives minScale (0.75), 0.5 gives 0.875, and 1 gives 1.0.
        this@ScaleTransitionPagerTitleView.scaleX = minScale + (1.0f - minScale) * enterPercent
        this@ScaleTransitionPagerTitleView.scaleY = minScale + (1.0f - minScale) * enterPercent
    }

    var paddingLeftAndRight: Int? = null
        set(paddingLeftAndRight) {
            field = paddingLeftAndRight
            // Top and bottom keep their current values; only the horizontal padding changes.
            super.setPadding(paddingLeftAndRight!!, paddingTop, paddingLeftAndRight, paddingBottom)
        }

    /**
     * While paddingLeftAndRight is non-null, later calls cannot change the horizontal padding.
     */
    override fun setPadding(left: Int, top: Int, right: Int, bottom: Int) {
        if (paddingLeftAndRight != null) {
            super.setPadding(paddingLeftAndRight!!, top, paddingLeftAndRight!!, bottom)
        } else {
            super.setPadding(left, top, right, bottom)
        }
    }
}
