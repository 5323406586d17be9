/*
 * Lays children out left to right and wraps to a new row when the next child plus paddingRight
 * would pass the width. onMeasure and onLayout use the same wrap rule, so the positions set in
 * onLayout fit the height reserved in onMeasure. horizontalSpacing separates children within a row
 * and verticalSpacing separates rows.
 */
package com.nornelix.daqiandy.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup

open class FlowLayout constructor(context: Context?, attrs: AttributeSet?) : ViewGroup(context, attrs) {
    /**
     * 水平间距
     */
    var horizontalSpacing = 0

    /**
     * 竖直间距
     */
    var verticalSpacing = 0

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        var leftWeight = paddingLeft
        // rightWeight holds the top y of the current row, not an x position.
        var rightWeight = paddingTop
        val measuredWidth = measuredWidth
        val childCount = childCount
        var currentViewMaxHeight = 0
        for (i in 0 until childCount) {
            val view = getChildAt(i)
            val nextLeftWeight = view.measuredWidth + leftWeight
            //放不下时换到下一行
            if (paddingRight + nextLeftWeight > measuredWidth) {
                leftWeight = paddingLeft
                rightWeight = currentViewMaxHeight + verticalSpacing + rightWeight
                currentViewMaxHeight = view.measuredHeight
            }
            view.layout(
                leftWeight, rightWeight, view.measuredWidth + leftWeight,
                view.measuredHeight + rightWeight
            )
            leftWeight += view.measuredWidth + horizontalSpacing
            //更新当前行控件最大高度
            currentViewMaxHeight = Math.max(currentViewMaxHeight, view.measuredHeight)
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val widthSize = View.MeasureSpec.getSize(widthMeasureSpec)
        var lastRightX = paddingLeft
        var lastTopY = paddingTop
        val childCount = childCount
        var maxHeight = 0
        for (i in 0 until childCount) {
            val nextView = getChildAt(i)
            measureChild(nextView, widthMeasureSpec, heightMeasureSpec)
            val nextItemMaxRightX = nextView.measuredWidth + lastRightX
            //放不下时另起一行，累加上一行的高度
            if (paddingRight + nextItemMaxRightX > widthSize) {
                lastTopY = maxHeight + verticalSpacing + lastTopY
                lastRightX = paddingLeft
                maxHeight = nextView.measuredHeight
            } else {
                maxHeight = Math.max(maxHeight, nextView.measuredHeight)
            }
            lastRightX += nextView.measuredWidth + horizontalSpacing
        }
        // Height is the last row's top plus its tallest child plus paddingBottom: paddingTop 10,
        // rows 40 and 30 tall and verticalSpacing 8 give a last-row top of 10 + 40 + 8 = 58, so
        // the height is 58 + 30 + paddingBottom.
        setMeasuredDimension(widthSize, paddingBottom + maxHeight + lastTopY)
    }
}
