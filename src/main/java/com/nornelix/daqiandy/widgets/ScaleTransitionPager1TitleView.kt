/*
 * Draws one tab title for a pager indicator. The selected tab turns bold at 17sp and the others go
 * plain at 16sp. During a swipe, onLeave and onEnter first let the colour-transition base class
 * blend the text colour, then set scaleX and scaleY along one linear ramp between 1 and minScale.
 * Once paddingLeftAndRight is set, it pins the left and right padding, and the setPadding override
 * keeps it against later calls.
 */
package com.nornelix.daqiandy.widgets

import android.content.Context
import android.graphics.Typeface

import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView

class ScaleTransitionPager1TitleView(context: Context?) :
    ColorTransitionPagerTitleView(context) {

    /**
     * Smallest scale a title reaches while leaving or before entering; 1 turns scaling off.
     */
    var minScale = 0.75f

    override fun onSelected(index: Int, totalCount: Int) {
        typeface = Typeface.defaultFromStyle(Typeface.BOLD)
        textSize = 17f
    }

    override fun onDeselected(index: Int, totalCount: Int) {
        typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
        textSize = 16f
    }

    /**
     * With minScale 0.75, leavePercent 0.5 gives 1 + (−0.25 × 0.5) = 0.875.
     */
    override fun onLeave(index: Int, totalCount: Int, leavePercent: Float, leftToRight: Boolean) {
        super.onLeave(index, totalCount, leavePercent, leftToRight)
        // leavePercent 0 keeps full size and 1 shrinks to minScale.
        this@ScaleTransitionPager1TitleView.scaleX = 1.0f + (minScale - 1.0f) * leavePercent
        this@ScaleTransitionPager1TitleView.scaleY = 1.0f + (minScale - 1.0f) * leavePercent
    }

    override fun onEnter(index: Int, totalCount: Int, enterPercent: Float, leftToRight: Boolean) {
        super.onEnter(index, totalCount, enterPercent, leftToRight)
        // enterPercent 0 gives minScale (0.75), 0.5 gives 0.875, and 1 gives 1.0.
        this@ScaleTransitionPager1TitleView.scaleX = minScale + (1.0f - minScale) * enterPercent
        this@ScaleTransitionPager1TitleView.scaleY = minScale + (1.0f - minScale) * enterPercent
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
     * The left and right arguments are dropped while paddingLeftAndRight holds a value; top and
     * bottom pass through in both branches.
     */
    override fun setPadding(left: Int, top: Int, right: Int, bottom: Int) {
        if (paddingLeftAndRight != null) {
            super.setPadding(paddingLeftAndRight!!, top, paddingLeftAndRight!!, bottom)
        } else {
            super.setPadding(left, top, right, bottom)
        }
    }
}
