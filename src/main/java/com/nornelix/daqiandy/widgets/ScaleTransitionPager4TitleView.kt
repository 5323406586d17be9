/*
 * Tab title for a pager indicator that changes only its background drawable between a selected and
 * a normal resource, keeping plain type in both states. The super calls in onLeave and onEnter
 * keep the base class's text colour blend, and then scaleX and scaleY follow a linear ramp between
 * minScale and 1. paddingLeftAndRight locks the horizontal padding through its setter and the
 * setPadding override.
 */
package com.nornelix.daqiandy.widgets

import android.content.Context
import android.graphics.Typeface

import com.hugewaves.vidiwave.R

import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView

/**
 *
 *  板球模块得分卡样式
 */
class ScaleTransitionPager4TitleView(context: Context?) :
    ColorTransitionPagerTitleView(context) {

    /**
     * With the default 0 the ramps reach 0: enterPercent 0 or leavePercent 1 gives scale 0.
     */
    var minScale = 0f

    override fun onSelected(index: Int, totalCount: Int) {
        typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
        setBackgroundResource(R.drawable.shape_cricket_score_card_team_select)
    }

    override fun onDeselected(index: Int, totalCount: Int) {
        typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
        setBackgroundResource(R.drawable.shape_cricket_score_card_team_normal)
    }

    override fun onLeave(index: Int, totalCount: Int, leavePercent: Float, leftToRight: Boolean) {
        super.onLeave(index, totalCount, leavePercent, leftToRight)
        scaleX = 1.0f + (minScale - 1.0f) * leavePercent
        scaleY = 1.0f + (minScale - 1.0f) * leavePercent
    }

    override fun onEnter(index: Int, totalCount: Int, enterPercent: Float, leftToRight: Boolean) {
        super.onEnter(index, totalCount, enterPercent, leftToRight)
        // With the default minScale 0, enterPercent 0.5 gives 0 + 1 × 0.5 = 0.5.
        scaleX = minScale + (1.0f - minScale) * enterPercent
        scaleY = minScale + (1.0f - minScale) * enterPercent
    }

    var paddingLeftAndRight: Int? = null
        set(paddingLeftAndRight) {
            field = paddingLeftAndRight
            super.setPadding(paddingLeftAndRight!!, paddingTop, paddingLeftAndRight, paddingBottom)
        }

    /**
     * When paddingLeftAndRight is set, the left and right arguments are ignored.
     */
    override fun setPadding(left: Int, top: Int, right: Int, bottom: Int) {
        if (paddingLeftAndRight != null) {
            super.setPadding(paddingLeftAndRight!!, top, paddingLeftAndRight!!, bottom)
        } else {
            super.setPadding(left, top, right, bottom)
        }
    }
}
