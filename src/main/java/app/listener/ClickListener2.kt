package app.listener

import android.view.View
import app.swipeback.SwipeBackHelper
import cn.bingoogolapple.swipebacklayout.BGASwipeBackLayout

/**
 * Hands the swipe-back layout's progress on to the screen: sliding, swiped away, or let go.
 */
class ClickListener2(val helper: SwipeBackHelper, val kind: Int) : BGASwipeBackLayout.PanelSlideListener {
    override fun onPanelSlide(panel: View, slideOffset: Float) {
        helper.listener.onSwipeBackLayoutSlide(slideOffset)
    }

    override fun onPanelOpened(panel: View) {
        helper.listener.onSwipeBackLayoutExecuted()
    }

    override fun onPanelClosed(panel: View) {
        helper.listener.onSwipeBackLayoutCancel()
    }
}
