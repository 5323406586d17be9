/*
 * Lets a scrollable child inside a ViewPager2 keep the drag when it can still scroll along the
 * pager's axis, and hands the drag back to the pager otherwise. Each intercept call looks up the
 * nearest ViewPager2 ancestor and, while the host's first child can scroll along that axis,
 * records the down position and blocks parent interception. Later moves past the touch slop
 * compare the drag direction with the pager's orientation and switch the parent's interception on
 * or off. The down coordinates are shared state between the down and move events of one gesture.
 */
package com.nornelix.daqiandy.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.FrameLayout
import androidx.viewpager2.widget.ViewPager2
import kotlin.math.absoluteValue
import kotlin.math.sign

/**
 *  解决与viewpager2滑动冲突问题
 */
class NestedScrollableHost : FrameLayout {

    /**
     * Walks up the ancestors on every read and stops at the first ViewPager2; it is null when no
     * ancestor is one, and then onInterceptTouchEvent does nothing beyond calling super.
     */
    private val parentViewPager: ViewPager2?
        get() {
            var v: View? = parent as? View

            while (v != null && v !is ViewPager2) {
                v = v.parent as? View
            }

            return v as? ViewPager2
        }

    /**
     * Only the first child is consulted; with no children every canScroll check is false.
     */
    private val child: View? get() = if (childCount > 0) getChildAt(0) else null

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    private var downX = 0f
    private var downY = 0f
    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop

    private fun canScroll(delta: Float, direction: Int): Boolean {
        // The finger delta's sign is flipped to get the content direction, so a positive delta
        // (finger moving right or down) asks whether the child can scroll toward -1. Direction 0
        // and 1 match the ViewPager2 horizontal and vertical orientation constants.
        val scrollToward = -delta.sign.toInt()
        return when (direction) {
            0 -> child?.canScrollHorizontally(scrollToward) == true
            1 -> child?.canScrollVertically(scrollToward) == true
            else -> throw IllegalArgumentException()
        }
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        parentViewPager?.apply {
            val orientation = orientation

            // Early return if child can't scroll in same direction as parent
            if (!canScroll(-1f, orientation) && !canScroll(1f, orientation)) {
                // canScroll(-1f) checks direction +1 and canScroll(1f) checks -1; when both fail,
                // no disallow request is made and the event goes straight to super.
                return@apply
            }

            if (ev.action == MotionEvent.ACTION_DOWN) {
                // The down position is the reference for every later move in the same gesture.
                downX = ev.x
                downY = ev.y
                // Disallow ViewPager to intercept touch events.
                this@NestedScrollableHost.parent.requestDisallowInterceptTouchEvent(true)
            } else if (ev.action == MotionEvent.ACTION_MOVE) {
                val dx = ev.x - downX
                val dy = ev.y - downY
                val isVpHorizontal = orientation == ViewPager2.ORIENTATION_HORIZONTAL

                // movement along the pager's axis counts half
                val scaledDx = dx.absoluteValue * if (isVpHorizontal) .5f else 1f
                val scaledDy = dy.absoluteValue * if (isVpHorizontal) 1f else .5f

                // Example on a horizontal pager with touchSlop 16: dx 30 and dy 20 give scaledDx
                // 15 and scaledDy 20, so the slop is passed and scaledDy wins.
                if (scaledDx > touchSlop || scaledDy > touchSlop) {
                    // True when the dominant scaled axis is across the pager's axis, as in the
                    // example above, so the pager is allowed to intercept.
                    if (isVpHorizontal == (scaledDy > scaledDx)) {
                        // Gesture is perpendicular, allow all parents to intercept
                        this@NestedScrollableHost.parent.requestDisallowInterceptTouchEvent(false)
                    } else {
                        // Gesture is parallel, query child if movement in that direction is possible
                        if (canScroll(if (isVpHorizontal) dx else dy, orientation)) {
                            // Child can scroll, disallow all parents to intercept
                            this@NestedScrollableHost.parent.requestDisallowInterceptTouchEvent(true)
                        } else {
                            // Child cannot scroll, allow all parents to intercept
                            this@NestedScrollableHost.parent.requestDisallowInterceptTouchEvent(false)
                        }
                    }
                }
            }
        }

        // The host itself never claims the gesture; it only changes whether ancestors may
        // intercept.
        return super.onInterceptTouchEvent(ev)
    }
}
