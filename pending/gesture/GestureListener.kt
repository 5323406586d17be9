package gesture

import android.view.GestureDetector
import android.view.MotionEvent
import androidx.lifecycle.lifecycleScope
import ui.gesture.ImageMatrixController
import com.nornelix.daqiandy.ui.shortplay.ShortPlayPlayerListener
import com.nornelix.daqiandy.ui.shortplay.toggleControlsVisibility
import com.nornelix.daqiandy.widgets.aliyun.AliyunListPlayerShortView
import com.nornelix.daqiandy.widgets.aliyun.AliyunListPlayerView
import kotlinx.coroutines.launch
import logging.logInfoTagged

/**
 * type picks the behaviour and fixes what target must be: 0 TouchTracker, 1
 * AliyunListPlayerShortView, 2 AliyunListPlayerView, 3 ImageMatrixController. A mismatched target
 * throws ClassCastException on the cast.
 */
class GestureListener(val target: Any, val type: Int) : GestureDetector.SimpleOnGestureListener() {
    override fun onDoubleTap(e: MotionEvent): Boolean {
        return when (type) {
            0 -> {
                // 记录双击位置
                val tracker = target as TouchTracker
                tracker.tapX = e.x
                tracker.tapY = e.y
                tracker.touchMode = 1
                true
            }
            1 -> {
                logInfoTagged("GestureDetector===onDoubleTap===")
                (target as AliyunListPlayerShortView).handleDoubleTap()
                true
            }
            2 -> super.onDoubleTap(e)
            3 -> super.onDoubleTap(e)
            4 -> {
                // Type 4 consumes the double tap without acting on it.
                e.x
                e.y
                true
            }
            else -> super.onDoubleTap(e)
        }
    }

    override fun onDown(e: MotionEvent): Boolean {
        return when (type) {
            0 -> super.onDown(e)
            // Types 1 and 2 claim the down event; the base returns false.
            1 -> true
            2 -> {
                true
            }
            3 -> super.onDown(e)
            4 -> super.onDown(e)
            else -> super.onDown(e)
        }
    }
    override fun onFling(e1: MotionEvent, e2: MotionEvent, velocityX: Float, velocityY: Float): Boolean {
        return when (type) {
            0 -> super.onFling(e1, e2, velocityX, velocityY)
            1 -> super.onFling(e1, e2, velocityX, velocityY)
            2 -> super.onFling(e1, e2, velocityX, velocityY)
            3 -> {
                // Type 3 leaves flings unconsumed.
                false
            }
            4 -> super.onFling(e1, e2, velocityX, velocityY)
            else -> super.onFling(e1, e2, velocityX, velocityY)
        }
    }
    override fun onLongPress(e: MotionEvent) {
        when (type) {
            0 -> super.onLongPress(e)
            1 -> {
                super.onLongPress(e)
            }
            2 -> super.onLongPress(e)
            // Does nothing when no long-click listener is set.
            3 -> (target as ImageMatrixController).longClickListener?.onLongClick((target as ImageMatrixController).view)
            4 -> {
                super.onLongPress(e)
            }
            else -> super.onLongPress(e)
        }
    }
    /**
     * The detector calls this only once a second tap fails to arrive within the double-tap
     * timeout, so it never fires for the taps of a double tap.
     */
    override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
        return when (type) {
            0 -> super.onSingleTapConfirmed(e)
            1 -> {
                logInfoTagged("GestureDetector===onSingleTapConfirmed===")
                val host = (target as AliyunListPlayerShortView).playerHost
                host?.apply {
                    val activity = (this as ShortPlayPlayerListener).activity
                    // The toggle runs in the activity's lifecycleScope, so it is dropped if that
                    // scope is cancelled.
                    activity.lifecycleScope.launch {
                        activity.toggleControlsVisibility()
                    }
                }
                true
            }
            2 -> {
                val aliyunListPlayerView = target as AliyunListPlayerView
                if (aliyunListPlayerView.isControllerShowing) {
                    aliyunListPlayerView.hideController()
                } else {
                    aliyunListPlayerView.showController()
                }
                true
            }
            3 -> {
                super.onSingleTapConfirmed(e)
            }
            4 -> {
                super.onSingleTapConfirmed(e)
            }
            else -> super.onSingleTapConfirmed(e)
        }
    }
}
