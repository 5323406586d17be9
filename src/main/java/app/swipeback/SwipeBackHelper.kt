package app.swipeback

import android.app.Activity
import cn.bingoogolapple.swipebacklayout.BGASwipeBackLayout

/**
 * Ties a screen to the swipe-back layout that wraps it; the layout is null where the screen does
 * not support swiping back.
 */
class SwipeBackHelper {
    lateinit var activity: Activity

    lateinit var listener: SwipeBackListener

    var swipeBackLayout: BGASwipeBackLayout? = null
}
