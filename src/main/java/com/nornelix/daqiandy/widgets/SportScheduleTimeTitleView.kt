/*
 * A two-line tab title for MagicIndicator that blends its text colours while the pager scrolls. It
 * reports its content bounds so the indicator can fit the text. Horizontal bounds come from the
 * pixel width of textView1's longest line, centred in this view. Vertical bounds come from font
 * heights, and the bottom also includes textView2 when it has text. Both TextViews and both
 * colours must be assigned from outside; while a TextView is null, colour calls skip it.
 */
package com.nornelix.daqiandy.widgets

import android.content.Context
import android.graphics.Paint
import android.graphics.Rect
import android.text.TextUtils
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IMeasurablePagerTitleView
import app.support2.AppUtils

class SportScheduleTimeTitleView(context: Context, attrs: AttributeSet?) :
    LinearLayout(context, attrs), IMeasurablePagerTitleView {
    /**
     * Not inflated here; the creator assigns both views, and textView1 alone decides left, right
     * and top.
     */
    var textView1: TextView? = null
    var textView2: TextView? = null
    var mSelectedColor: Int = 0
    var mNormalColor: Int = 0

    override fun onLeave(
        index: Int,
        totalCount: Int,
        factor: Float,
        leftToRight: Boolean
    ) {
        // onLeave passes (selected, normal) while onEnter swaps them, so the same factor moves the
        // colour in opposite directions for the two transitions.
        val color: Int = AppUtils.blendColors(factor, mSelectedColor, mNormalColor)
        textView1?.setTextColor(color)
        textView2?.setTextColor(color)
    }

   override fun onEnter(
        index: Int,
        totalCount: Int,
        factor: Float,
        leftToRight: Boolean
    ) {
        val color: Int = AppUtils.blendColors(factor, mNormalColor, mSelectedColor)
        textView1?.setTextColor(color)
        textView2?.setTextColor(color)
    }

    /**
     * Deselect and select snap to the end colours, dropping any partial blend left by the scroll
     * callbacks.
     */
    override fun onDeselected(index: Int, totalCount: Int) {
        textView1?.setTextColor(mNormalColor)
        textView2?.setTextColor(mNormalColor)
    }

    override fun onSelected(index: Int, totalCount: Int) {
        textView1?.setTextColor(mSelectedColor)
       textView2?.setTextColor(mSelectedColor)
    }


    /**
     * Returns the left edge of the centred text in parent coordinates. For example, left 100,
     * width 200 and a measured line width of 60 give 100 + 100 - 30 = 170.
     */
    override fun getContentLeft(): Int {
        val bounds = Rect()
        var name = ""
        if (textView1?.text.toString().contains("\n")) {
            val tip = textView1?.text.toString()
            //取最长的一行
            val lines = Regex("\n").split(tip, 0).dropLastWhile { it.isEmpty() }.toTypedArray()
            name = ""
            for (line in lines) {
                if (line.length > name.length) {
                    name = line
                }
            }
        } else {
            name = textView1?.text.toString()
        }
        // When textView1 or its paint is null the bounds stay empty, so the width is 0 and left
        // collapses to the view's centre.
        textView1?.paint?.getTextBounds(name, 0, name.length, bounds)
        val contentWidth = bounds.width()
        return left + width / 2 - contentWidth / 2
    }

    /**
     * Measured from this view's own top with no offset added, unlike left and right, which add
     * left.
     */
    override fun getContentTop(): Int {
        val fontMetrics = textView1?.paint?.getFontMetrics()
        val fontHeight = if (fontMetrics != null) {
            fontMetrics.bottom - fontMetrics.top
        } else {
            0f
        }
        // For example, height 100 and font height 30 give 50 - 15 = 35.
        return (height / 2 - fontHeight / 2).toInt()
    }

    override fun getContentRight(): Int {
        val bounds = Rect()
        var name = ""
        if (textView1?.text.toString().contains("\n")) {
            val tip = textView1?.text.toString()
            //取最长的一行
            val lines = Regex("\n").split(tip, 0).dropLastWhile { it.isEmpty() }.toTypedArray()
            name = ""
            for (line in lines) {
                if (line.length > name.length) {
                    name = line
                }
            }
        } else {
            name = textView1?.text.toString()
        }
        textView1?.paint?.getTextBounds(name, 0, name.length, bounds)
        val contentWidth = bounds.width()
        return left + width / 2 + contentWidth / 2
    }

    /**
     * Half the height of textView1's font below centre, plus half of textView2's font height when
     * textView2 has non-blank text.
     */
    override fun getContentBottom(): Int {
        val fontMetrics = textView1?.paint?.getFontMetrics()
        val fontHeight = if (fontMetrics != null) {
            fontMetrics.bottom - fontMetrics.top
        } else {
            0f
        }
        if (!TextUtils.isEmpty(textView2?.text.toString().trim())) {
            val fontMetrics2 = textView2?.paint?.getFontMetrics()
            val fontHeight2 = if (fontMetrics2 != null) {
                fontMetrics2.bottom - fontMetrics2.top
            } else {
                0f
            }
            // For example, height 100 with font heights 30 and 20 gives 50 + 15 + 10 = 75.
            return (height / 2 + fontHeight / 2 + fontHeight2 / 2).toInt()
        } else {
            return (height / 2 + fontHeight / 2).toInt()
        }
    }

}
