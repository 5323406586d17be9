/*
 * Tab title for a pager indicator that swaps the view's background drawable and switches between
 * bold and plain type as its tab is selected or deselected, leaving the text size alone. During a
 * swipe, the super calls let the colour-transition base class blend the text colour, and then
 * scaleX and scaleY follow a linear ramp between 1 and minScale. Setting paddingLeftAndRight fixes
 * the horizontal padding, and the setPadding override keeps it fixed against later calls.
 */
package com.nornelix.daqiandy.widgets

import android.content.Context
import android.graphics.Typeface

import com.hugewaves.vidiwave.R

import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView

class ScaleTransitionPager2TitleView(context: Context?) :
    ColorTransitionPagerTitleView(context) {

    var minScale = 0.75f

    override fun onSelected(index: Int, totalCount: Int) {
        typeface = Typeface.defaultFromStyle(Typeface.BOLD)
        setBackgroundResource(R.drawable.shape_live_tab_select_bg)
    }

    override fun onDeselected(index: Int, totalCount: Int) {
        typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
        setBackgroundResource(R.drawable.shape_live_tab_pre_bg)
    }

    /**
     * With minScale 0.75, leavePercent 0.5 gives 1 + (−0.25 × 0.5) = 0.875.
     */
    override fun onLeave(index: Int, totalCount: Int, leavePercent: Float, leftToRight: Boolean) {
        super.onLeave(index, totalCount, leavePercent, leftToRight)
        // leavePercent 0 keeps full size and 1 shrinks to minScale.
        this@ScaleTransitionPager2TitleView.scaleX = 1.0f + (minScale - 1.0f) * leavePercent
        this@ScaleTransitionPager2TitleView.scaleY = 1.0f + (minScale - 1.0f) * leavePercent
    }

    override fun onEnter(index: Int, totalCount: Int, enterPercent: Float, leftToRight: Boolean) {
        super.onEnter(index, totalCount, enterPercent, leftToRight)
        // enterPercent 0 gives minScale (0.75), 0.5 gives 0.875, and 1 gives 1.0.
        this@ScaleTransitionPager2TitleView.scaleX = minScale + (1.0f - minScale) * enterPercent
        this@ScaleTransitionPager2TitleView.scaleY = minScale + (1.0f - minScale) * enterPercent
    }

    var paddingLeftAndRight: Int? = null
        set(paddingLeftAndRight) {
            field = paddingLeftAndRight
            super.setPadding(
                paddingLeftAndRight!!,
                paddingTop,
                paddingLeftAndRight,
                paddingBottom
            )
        }

    /**
     * While paddingLeftAndRight is non-null, only the top and bottom arguments count.
     */
    override fun setPadding(left: Int, top: Int, right: Int, bottom: Int) {
        if (paddingLeftAndRight != null) {
            super.setPadding(paddingLeftAndRight!!, top, paddingLeftAndRight!!, bottom)
        } else {
            super.setPadding(left, top, right, bottom)
        }
    }
}
