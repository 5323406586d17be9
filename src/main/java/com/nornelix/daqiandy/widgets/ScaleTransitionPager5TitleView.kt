/*
 * Tab title for a pager indicator that marks its tab with bold type and the View selected state,
 * so drawables or colour lists keyed on the selected state follow the tab. Swipe progress scales
 * the title linearly between minScale and 1 after the base class's colour blend runs.
 * paddingLeftAndRight pins the horizontal padding against later setPadding calls.
 */
package com.nornelix.daqiandy.widgets

import android.content.Context
import android.graphics.Typeface

import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView

class ScaleTransitionPager5TitleView(context: Context?) :
    ColorTransitionPagerTitleView(context) {

    /**
     * With the default 0, leavePercent 0.5 gives scale 0.5 and 1 gives 0.
     */
    var minScale = 0f

    override fun onSelected(index: Int, totalCount: Int) {
        typeface = Typeface.defaultFromStyle(Typeface.BOLD)
        isSelected = true
    }

    override fun onDeselected(index: Int, totalCount: Int) {
        typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
        isSelected = false
    }

    override fun onLeave(index: Int, totalCount: Int, leavePercent: Float, leftToRight: Boolean) {
        super.onLeave(index, totalCount, leavePercent, leftToRight)
        scaleX = 1.0f + (minScale - 1.0f) * leavePercent
        scaleY = 1.0f + (minScale - 1.0f) * leavePercent
    }

    override fun onEnter(
        index: Int,
        totalCount: Int,
        enterPercent: Float,
        leftToRight: Boolean
    ) {
        super.onEnter(index, totalCount, enterPercent, leftToRight)
        // With the default minScale 0, enterPercent 0.25 gives scale 0.25.
        scaleX = minScale + (1.0f - minScale) * enterPercent
        scaleY = minScale + (1.0f - minScale) * enterPercent
    }

    var paddingLeftAndRight: Int? = null
        set(paddingLeftAndRight) {
            field = paddingLeftAndRight
            super.setPadding(paddingLeftAndRight!!, paddingTop, paddingLeftAndRight, paddingBottom)
        }

    /**
     * A non-null paddingLeftAndRight replaces both left and right here.
     */
    override fun setPadding(left: Int, top: Int, right: Int, bottom: Int) {
        if (paddingLeftAndRight != null) {
            super.setPadding(paddingLeftAndRight!!, top, paddingLeftAndRight!!, bottom)
        } else {
            super.setPadding(left, top, right, bottom)
        }
    }
}
