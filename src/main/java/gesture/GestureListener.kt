/*
 * Routes gestures to one of two player views chosen by type: 1 means target is an
 * AliyunListPlayerShortView, 2 an AliyunListPlayerView, and 4 or any other value keeps mostly
 * default behaviour. A single tap toggles the player's controls for types 1 and 2, and a double
 * tap reaches the short view's handler only for type 1. Fling and long press fall through to the
 * defaults for every type. Target is cast without a check, so a type that does not match the
 * target's class throws ClassCastException.
 */
package gesture

import android.view.GestureDetector
import android.view.MotionEvent
import androidx.lifecycle.lifecycleScope
import com.nornelix.daqiandy.ui.shortplay.ShortPlayPlayerListener
import com.nornelix.daqiandy.ui.shortplay.toggleControlsVisibility
import com.nornelix.daqiandy.widgets.aliyun.AliyunListPlayerShortView
import com.nornelix.daqiandy.widgets.aliyun.AliyunListPlayerView
import kotlinx.coroutines.launch
import logging.logInfoTagged

class GestureListener(val target: Any, val type: Int) : GestureDetector.SimpleOnGestureListener() {
    override fun onDoubleTap(e: MotionEvent): Boolean {
        return when (type) {
            1 -> {
                logInfoTagged("GestureDetector===onDoubleTap===")
                (target as AliyunListPlayerShortView).handleDoubleTap()
                true
            }
            2 -> super.onDoubleTap(e)
            // Type 4 reports the double tap as handled instead of taking the default result.
            4 -> {
                e.x
                e.y
                true
            }
            else -> super.onDoubleTap(e)
        }
    }

    override fun onDown(e: MotionEvent): Boolean {
        return when (type) {
            // Returning true claims the down event for types 1 and 2, which a view forwarding
            // touches to GestureDetector needs in order to keep receiving the rest of the gesture.
            1 -> true
            2 -> {
                true
            }
            4 -> super.onDown(e)
            else -> super.onDown(e)
        }
    }
    override fun onFling(e1: MotionEvent, e2: MotionEvent, velocityX: Float, velocityY: Float): Boolean {
        return when (type) {
            1 -> super.onFling(e1, e2, velocityX, velocityY)
            2 -> super.onFling(e1, e2, velocityX, velocityY)
            4 -> super.onFling(e1, e2, velocityX, velocityY)
            else -> super.onFling(e1, e2, velocityX, velocityY)
        }
    }
    override fun onLongPress(e: MotionEvent) {
        when (type) {
            1 -> {
                super.onLongPress(e)
            }
            2 -> super.onLongPress(e)
            4 -> {
                super.onLongPress(e)
            }
            else -> super.onLongPress(e)
        }
    }
    override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
        return when (type) {
            1 -> {
                logInfoTagged("GestureDetector===onSingleTapConfirmed===")
                val host = (target as AliyunListPlayerShortView).playerHost
                // Does nothing when the short view has no host; otherwise the host is cast to
                // ShortPlayPlayerListener and the toggle runs in that activity's lifecycleScope,
                // so it is cancelled if the activity is destroyed first.
                host?.apply {
                    val activity = (this as ShortPlayPlayerListener).activity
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
            4 -> {
                super.onSingleTapConfirmed(e)
            }
            else -> super.onSingleTapConfirmed(e)
        }
    }
}
