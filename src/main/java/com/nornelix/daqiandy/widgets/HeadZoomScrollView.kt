package com.nornelix.daqiandy.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.core.widget.NestedScrollView

/**
 * A scroll view whose head (the first view of its content) grows while the user pulls down at
 * the top, and springs back on release. Listeners hear the scroll offset.
 */
class HeadZoomScrollView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : NestedScrollView(context, attrs) {

    fun interface OnScrollListener {
        fun onScrollChanged(dy: Int, dx: Int)
    }

    private var scrollListener: OnScrollListener? = null
    private var pullStartY = -1f

    fun setOnScrollListener(listener: OnScrollListener?) {
        scrollListener = listener
    }

    private fun head(): View? = (getChildAt(0) as? ViewGroup)?.getChildAt(0)

    override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
        super.onScrollChanged(l, t, oldl, oldt)
        scrollListener?.onScrollChanged(t, l)
    }

    override fun onTouchEvent(ev: MotionEvent): Boolean {
        val head = head()
        when (ev.action) {
            MotionEvent.ACTION_MOVE -> if (head != null && scrollY == 0) {
                if (pullStartY < 0) pullStartY = ev.y
                val pull = ev.y - pullStartY
                if (pull > 0 && head.height > 0) {
                    // Half the pull goes into the head's growth; the head grows from its top edge.
                    val scale = 1f + pull / 2f / head.height
                    head.pivotY = 0f
                    head.scaleX = scale
                    head.scaleY = scale
                    return true
                }
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                pullStartY = -1f
                head?.animate()?.scaleX(1f)?.scaleY(1f)?.setDuration(200)?.start()
            }
        }
        return super.onTouchEvent(ev)
    }
}
