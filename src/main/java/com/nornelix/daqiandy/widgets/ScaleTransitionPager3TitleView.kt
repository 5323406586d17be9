/*
 * Tab title for a pager indicator that paints its text through a shader on the paint. When
 * selected, it draws bold 17sp text with a left-to-right two-colour gradient. When deselected, it
 * draws plain 16sp text with a gradient whose ends share one colour. Each call builds a new shader
 * from the view's current size, and swipe progress scales the title linearly between minScale and
 * 1.
 */
package com.nornelix.daqiandy.widgets

import android.content.Context
import android.graphics.LinearGradient
import android.graphics.Shader
import android.graphics.Typeface

import com.hugewaves.vidiwave.R

import compat.ColorCompat

import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView

/**
 *
 *  体育模块标题样式
 */
class ScaleTransitionPager3TitleView(context: Context) : ColorTransitionPagerTitleView(context) {
    /**
     * With the default 0 the ramps reach nothing: leavePercent 0.25 gives 0.75, and 1 gives 0.
     */
    var minScale = 0f

    override fun onSelected(index: Int, totalCount: Int) {
        typeface = Typeface.defaultFromStyle(Typeface.BOLD)
        textSize = 17f
        //第一个参数：起始X坐标
        //第二个参数：起始Y坐标
        //第三个参数：终止X坐标
        //第四个参数：终止Y坐标
        val width = contentRight - contentLeft
        val shader = LinearGradient(
            0f, 0f, width.toFloat(), 0f,
            intArrayOf(
                ColorCompat.getColor(context, R.color.yellow_indicator_start),
                ColorCompat.getColor(context, R.color.yellow_indicator_end),
            ),
            floatArrayOf(
                0f, 1f
            ), Shader.TileMode.CLAMP
        )
        //设置给画笔
        paint.shader = shader
    }

    override fun onDeselected(index: Int, totalCount: Int) {
        typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
        textSize = 16f
        // Both ends of this vertical gradient use the same colour, so it renders as one flat
        // colour; replacing the shader also drops the selected gradient.
        val shader = LinearGradient(
            0f, 0f, 0f, measuredHeight.toFloat(),
            ColorCompat.getColor(context, R.color.sport_title_indicator_normal),
            ColorCompat.getColor(context, R.color.sport_title_indicator_normal),
            Shader.TileMode.CLAMP
        )
        paint.shader = shader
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
        scaleX = minScale + (1.0f - minScale) * enterPercent
        scaleY = minScale + (1.0f - minScale) * enterPercent
    }

    var paddingLeftAndRight: Int? = null
        set(paddingLeftAndRight) {
            field = paddingLeftAndRight
            super.setPadding(paddingLeftAndRight!!, paddingTop, paddingLeftAndRight, paddingBottom)
        }

    /**
     * Once paddingLeftAndRight is set, it overrides the left and right arguments here.
     */
    override fun setPadding(left: Int, top: Int, right: Int, bottom: Int) {
        if (paddingLeftAndRight != null) {
            super.setPadding(paddingLeftAndRight!!, top, paddingLeftAndRight!!, bottom)
        } else {
            super.setPadding(left, top, right, bottom)
        }
    }
}
