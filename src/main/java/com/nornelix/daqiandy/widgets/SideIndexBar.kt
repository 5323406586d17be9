/*
 * Draws a vertical A–Z index and turns touches on it into list jumps. onSizeChanged splits the
 * height into 26 equal slots; onDraw uses them to centre each letter, and onTouchEvent uses them
 * to map a finger's y to a letter. Each newly touched letter is shown in hintView, highlighted
 * with the selected paint, and used to scroll the listener's list to the first item whose section
 * starts with it. Lifting or cancelling clears the highlight and hides the hint.
 */
package com.nornelix.daqiandy.widgets

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.text.TextUtils
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager

import compat.ColorCompat
import app.dispatch.CallbackDispatcher

import com.nornelix.daqiandy.bean.CountryBean
import com.nornelix.daqiandy.ui.country.SelectCountryActivity
import com.hugewaves.vidiwave.R

import android.view.View

import kotlin.math.abs

/**
 *  字母索引条
 */
open class SideIndexBar : View {
    private var indexItems = ArrayList<String>()
    private var normalPaint: Paint? = null
    private var selectedPaint: Paint? = null
    private var offsetY = 0f
    var hintView: TextView? = null
    /**
     * Slot drawn with selectedPaint; −1 while no touch is in progress.
     */
    private var selectedIndex = -1
    private var viewWidth = 0
    private var viewHeight = 0
    var listener: CallbackDispatcher? = null
    private var itemHeight = 0f
    private var navigationBarHeight = 0 //虚拟导航条的高度
    private var textSize = 0
    private var normalColor = 0
    private var selectedColor = 0

    constructor(context: Context) : this(context,null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs,0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        indexItems.addAll(indexLetters.toList())
        val typedArray = context.obtainStyledAttributes(
            attrs, R.styleable.attrs
        )
        if (typedArray != null) {
            // These are positions in R.styleable.attrs: 2 is size, 0 is normal colour, 1
            // is selected colour. getDimension returns pixels, so the 13 default is raw pixels.
            textSize =
                typedArray.getDimension(2, 13f)
                    .toInt()
            normalColor = typedArray.getColor(
                0,
                ColorCompat.getColor(context, R.color.color_92929B)
            )
            selectedColor = typedArray.getColor(
                1,
                ColorCompat.getColor(context, R.color.color_15161D)
            )
            normalPaint = Paint(Paint.ANTI_ALIAS_FLAG)
            normalPaint!!.textSize = textSize.toFloat()
            normalPaint!!.color = normalColor
            selectedPaint = Paint(Paint.ANTI_ALIAS_FLAG)
            selectedPaint!!.textSize = textSize.toFloat()
            selectedPaint!!.color = selectedColor
            typedArray.recycle()
        }
    }

    fun setNavigationBarHeight(height: Int) {
        navigationBarHeight = height
    }

    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)
        /*获取一个字体的高度*/
        for (i in indexItems.indices) {
            val letter = indexItems[i]
            var fontMetrics = normalPaint!!.fontMetrics
            val x = (viewWidth - normalPaint!!.measureText(letter)) / 2f
            // Baseline for slot i: the slot's middle plus half the font's top-to-bottom height,
            // minus its bottom, which centres the glyph box in the slot, shifted down by offsetY.
            val y =
                itemHeight * i + itemHeight / 2f + (fontMetrics.bottom - fontMetrics.top) / 2f - fontMetrics.bottom + offsetY
            canvas!!.drawText(letter, x, y, if (i == selectedIndex) selectedPaint!! else normalPaint!!)
        }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        viewWidth = width
        // A height change equal to navigationBarHeight is taken as is; any other change keeps the
        // larger of the new and old heights. On first layout oldh is 0, so the new height is used.
        viewHeight = if (abs(h - oldh) == navigationBarHeight) {
            h
        } else {
            Math.max(height, oldh)
        }
        // Integer division: 1000 px over 26 letters gives itemHeight 38, and offsetY = (1000 −
        // 988) / 2 = 6 centres the leftover pixels.
        itemHeight = (viewHeight / indexItems.size).toFloat()
        offsetY = (viewHeight - itemHeight * indexItems.size) / 2f
    }

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        super.performClick()
        when (event!!.action) {
            MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE -> {
                val y = event.y
                val indexLen = indexItems.size
                // The slot comes from touch y without offsetY: with itemHeight 38, y 80 gives 2
                // (C), and values above or below the bar clamp to the first or last letter.
                var index = (y / itemHeight).toInt()
                if (index < 0) {
                    index = 0
                } else if (index >= indexLen) {
                    index = indexLen - 1
                }
                // With no listener, the touch is consumed but nothing is selected.
                if (listener == null || index < 0 || index >= indexLen) {
                    return true
                }
                // Moving inside one slot repeats the same index, so hint, scroll and redraw run
                // only when the letter changes.
                if (index != selectedIndex) {
                    selectedIndex = index
                    if (hintView != null) {
                        hintView!!.visibility = VISIBLE
                        hintView!!.text = indexItems[index]
                    }
                    //滚动列表
                    mScrollToFirst(listener!!, indexItems[index])
                    invalidate()
                }
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                selectedIndex = -1
                if (hintView != null) {
                    hintView!!.visibility = GONE
                }
                invalidate()
            }
        }
        // Returning true for every action keeps this view receiving the rest of the gesture.
        return true
    }

    /**
     * 滚动列表
     */
    private fun mScrollToFirst(listener: CallbackDispatcher, letter: String) {
        // listener.first must be a SelectCountryActivity and listener.second a
        // LinearLayoutManager, or these casts throw.
        val activity: SelectCountryActivity = listener.first as SelectCountryActivity
        val manager: LinearLayoutManager = listener.second as LinearLayoutManager

        val adapter = activity.selectCountryAdapter
        val dataList: List<CountryBean>? = adapter.data as List<CountryBean>?
        if (dataList.isNullOrEmpty() || letter.isEmpty()) {
            return
        }
        // Stops at the first item whose section shares the letter's first character and scrolls it
        // to the top with zero offset; a null section never matches, and no match leaves the list
        // where it is.
        for (index in dataList.indices) {
            var str = letter.substring(0, 1)
            var dataStr = dataList[index].section?.substring(0, 1)
            if (TextUtils.equals(str, dataStr)) {
                manager.scrollToPositionWithOffset(index, 0)
                break
            }
        }
    }

    companion object {
        private val indexLetters: Array<String> = arrayOf("A", "B", "C", "D", "E", "F", "G", "H", "I", "J",
                "K", "L", "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z"
        )
    }
}
