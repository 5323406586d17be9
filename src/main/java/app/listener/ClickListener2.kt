package app.listener

import android.view.View
import app.input.NumberUtil
import app.swipeback.SwipeBackHelper
import cn.bingoogolapple.swipebacklayout.BGASwipeBackLayout

/**
 * Follows a swipe back: the keyboard goes away as the screen starts to slide, and a screen swiped
 * past the threshold closes without the exit animation.
 */
class ClickListener2(val helper: SwipeBackHelper, val kind: Int) : BGASwipeBackLayout.PanelSlideListener {
    override fun onPanelSlide(panel: View, slideOffset: Float) {
        helper.activity.currentFocus?.let { NumberUtil.hideKeyboard(it) }
    }

    override fun onPanelOpened(panel: View) {
        helper.activity.finish()
        helper.activity.overridePendingTransition(0, 0)
    }

    override fun onPanelClosed(panel: View) {
    }
}
