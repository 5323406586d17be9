/*
 * Keeps the parent from taking a touch gesture until its direction is known, then hands horizontal
 * swipes to the parent. dispatchTouchEvent records where the touch began and compares horizontal
 * with vertical travel on each move. Once a move is mostly vertical, it sets a flag so later
 * sideways drift in the same gesture stays with this view. Up or cancel clears the flag, and every
 * event still goes on to SwipeRefreshLayout.
 */
package com.nornelix.daqiandy.widgets.aliyun

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import kotlin.math.abs

/**
 * Lets the parent take horizontal swipes unless a vertical drag has already started.
 */
class AlivcSwipeRefreshLayout : SwipeRefreshLayout {

    /**
     * Becomes true once a move in the current gesture has gone at least as far vertically as
     * horizontally; it is reset only on up or cancel.
     */
    private var intercepting = false
    private var touchStartX = 0
    private var touchStartY = 0


    constructor(context: Context) : super(context) {

    }
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {

    }



    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        when (ev.action) {
            MotionEvent.ACTION_DOWN -> {
                touchStartX = ev.x.toInt()
                touchStartY = ev.y.toInt()
                parent.requestDisallowInterceptTouchEvent(true)
            }
            MotionEvent.ACTION_MOVE -> {
                val moveX = ev.x.toInt()
                val moveY = ev.y.toInt()
                // Example: a touch starts at (100,100) and moves to (130,110), so 30 > 10 and the
                // parent may intercept unless a vertical move already set the flag; equal
                // distances take the vertical branch.
                if (abs(moveX - touchStartX) > abs(moveY - touchStartY)) {
                    if (!intercepting) {
                        parent.requestDisallowInterceptTouchEvent(false)
                    }
                } else {
                    intercepting = true
                    parent.requestDisallowInterceptTouchEvent(true)
                }
            }
            MotionEvent.ACTION_UP -> {
                parent.requestDisallowInterceptTouchEvent(false)
                intercepting = false
            }
            MotionEvent.ACTION_CANCEL -> {
                parent.requestDisallowInterceptTouchEvent(false)
                intercepting = false
            }
        }
        return super.dispatchTouchEvent(ev)
    }
}
