package com.nornelix.daqiandy.widgets

import android.content.Context
import android.graphics.Typeface

import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView

class ScaleTransitionPager1TitleView(context: Context?) :
    ColorTransitionPagerTitleView(context) {

    var minScale = 0.75f

    /**
     * Bold at 17sp when selected and normal at 16sp otherwise. The scale ramps below are separate
     * from this.
     */
    override fun onSelected(index: Int, totalCount: Int) {
        typeface = Typeface.defaultFromStyle(Typeface.BOLD)
        textSize = 17f
    }

    override fun onDeselected(index: Int, totalCount: Int) {
        typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
        textSize = 16f
    }

    override fun onLeave(index: Int, totalCount: Int, leavePercent: Float, leftToRight: Boolean) {
        super.onLeave(index, totalCount, leavePercent, leftToRight)
        // Scale runs from minScale at leavePercent 0 up to 1.0 at 1. With 0.75, a leavePercent of
        // 0.5 gives 0.875.
        this@ScaleTransitionPager1TitleView.scaleX = minScale + (1.0f - minScale) * leavePercent
        this@ScaleTransitionPager1TitleView.scaleY = minScale + (1.0f - minScale) * leavePercent
    }

    override fun onEnter(index: Int, totalCount: Int, enterPercent: Float, leftToRight: Boolean) {
        super.onEnter(index, totalCount, enterPercent, leftToRight)
        // This is the reverse ramp: enterPercent 0 gives 1.0 and 1 gives minScale (0.75).
        this@ScaleTransitionPager1TitleView.scaleX = 1.0f + (minScale - 1.0f) * enterPercent
        this@ScaleTransitionPager1TitleView.scaleY = 1.0f + (minScale - 1.0f) * enterPercent
    }

    var paddingLeftAndRight: Int? = null
        set(paddingLeftAndRight) {
            // The field is stored before padding is applied. Assigning null clears the field and
            // then throws at the !! below.
            field = paddingLeftAndRight
            super.setPadding(
                paddingLeftAndRight!!,
                paddingTop,
                paddingLeftAndRight,
                paddingBottom
            )
        }

    /**
     * While paddingLeftAndRight is non-null, later setPadding calls change only top and bottom.
     */
    override fun setPadding(left: Int, top: Int, right: Int, bottom: Int) {
        if (paddingLeftAndRight != null) {
            super.setPadding(paddingLeftAndRight!!, top, paddingLeftAndRight!!, bottom)
        } else {
            super.setPadding(left, top, right, bottom)
        }
    }
}
