/*
 * Keeps the parent from taking over touch gestures that belong inside this frame. Each press
 * blocks parent interception. On each move, the larger axis of travel since the press decides:
 * vertical drags stay blocked, and horizontal ones stay blocked only if a child asked for that or
 * this view can scroll that way. Release or cancel hands control back to the parent.
 */
package com.nornelix.daqiandy.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.FrameLayout

/**
 *  处理与父控件之间的滑动冲突
 */
class ScrollFrameLayout : FrameLayout {
    /**
     * Last value a child passed to requestDisallowInterceptTouchEvent on this view.
     */
    private var disallowIntercept = false
    private var downX = 0
    private var downY = 0

    private var dispatchEnabled = true

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) :
        super(context, attrs, defStyleAttr)

    /**
     * Passing false skips all parent handling, so events go straight to the normal dispatch.
     */
    fun setDispatch(dispatch: Boolean) {
        dispatchEnabled = dispatch
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        if (dispatchEnabled) {
            when (ev.action) {
                MotionEvent.ACTION_DOWN -> {
                    downX = ev.x.toInt()
                    downY = ev.y.toInt()
                    //通知父控件在一定范围内不要拦截
                    parent.requestDisallowInterceptTouchEvent(true)
                }
                MotionEvent.ACTION_MOVE -> {
                    val moveX = ev.x.toInt()
                    val moveY = ev.y.toInt()
                    if (Math.abs(moveX - downX) > Math.abs(moveY - downY)) {
                        if (disallowIntercept) {
                            parent.requestDisallowInterceptTouchEvent(disallowIntercept)
                        } else {
                            // downX − moveX gives the scroll direction: a finger moving left from
                            // 100 to 60 gives 40, which asks whether the content can scroll right.
                            val disallow = canScrollHorizontally(downX - moveX)
                            parent.requestDisallowInterceptTouchEvent(disallow)
                        }
                    } else {
                        parent.requestDisallowInterceptTouchEvent(true)
                    }
                }
                MotionEvent.ACTION_CANCEL -> {
                    parent.requestDisallowInterceptTouchEvent(false)
                }

                MotionEvent.ACTION_UP -> {
                    parent.requestDisallowInterceptTouchEvent(false)
                }
            }
        }
        return super.dispatchTouchEvent(ev)
    }

    override fun requestDisallowInterceptTouchEvent(b: Boolean) {
        disallowIntercept = b
        super.requestDisallowInterceptTouchEvent(b)
    }

}
