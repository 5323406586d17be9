/*
 * Stops the parent or a ViewPager2 from taking over a drag that this layout has classified as its
 * own. The down event resets the state, moves past the touch slop decide whether the gesture
 * counts as dragging, and each move then passes that decision to the parent. Up and cancel clear
 * it again.
 */
package com.nornelix.daqiandy.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewConfiguration
import android.widget.FrameLayout
import app.logging2.AppHelper
import kotlin.math.abs

class RefreshSlideLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    FrameLayout(context, attrs, defStyleAttr) {

    private val touchSlop: Int = ViewConfiguration.get(context).scaledTouchSlop // 获取系统的触摸滑动阈值
    private var isDragging = false // 是否正在拖动
    private var downX = 0f
    private var downY = 0f
    private val verticalMode = 1
    private val scrollMode = 1

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        when (ev.action) {
            MotionEvent.ACTION_DOWN -> {
                // 记录下初始触摸位置和状态
                downX = ev.x
                downY = ev.y
                // Each new gesture starts as not dragging, so the previous gesture's decision is
                // not carried over.
                isDragging = false
            }

            MotionEvent.ACTION_MOVE -> {
                // 计算滑动距离
                if (!isDragging) {
                    // Once dragging is true it is not re-evaluated until the gesture ends.
                    val dx = abs(ev.x - downX)
                    val dy = abs(ev.y - downY)
                    when (scrollMode) {
                        0 -> {
                            isDragging = dx > touchSlop && dx > dy + 500
                        }

                        verticalMode -> {
                            // Vertical mode: the drag must pass the slop vertically and be more
                            // vertical than horizontal.
                            isDragging = dy > touchSlop && dy > dx
                        }
                    }
                }
                AppHelper.logInfoTagged("isDragged===$isDragging")
                // Sent on every move, so parents stay free to intercept until the drag is
                // classified.
                parent.requestDisallowInterceptTouchEvent(isDragging) // 防止父ViewGroup或ViewPager2拦截
            }

            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                // 手动释放滑动时，允许父ViewGroup或ViewPager2拦截
                isDragging = false
                // Releasing the block on up and cancel leaves the parent able to intercept the
                // next gesture.
                parent.requestDisallowInterceptTouchEvent(false)
            }
        }
        // This layout never intercepts for itself; it only controls its parent.
        return super.onInterceptTouchEvent(ev)
    }

}
