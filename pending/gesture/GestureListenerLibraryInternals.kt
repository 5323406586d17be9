package gesture

import android.view.MotionEvent
import ui.gesture.ImageMatrixController

/**
 * The types' branches moved out of [GestureListener] that belong to the photo view library's copy
 * (ui/gesture): its touch tracker's double tap (type 0) and its image matrix controller's long press
 * and flings (type 3). It stays out of the build.
 */
object GestureListenerLibraryInternals {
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
            3 -> super.onDoubleTap(e)
        }
    }

    override fun onDown(e: MotionEvent): Boolean {
        return when (type) {
            0 -> super.onDown(e)
            3 -> super.onDown(e)
        }
    }

    override fun onFling(e1: MotionEvent, e2: MotionEvent, velocityX: Float, velocityY: Float): Boolean {
        return when (type) {
            0 -> super.onFling(e1, e2, velocityX, velocityY)
            3 -> {
                // Type 3 leaves flings unconsumed.
                false
            }
        }
    }

    override fun onLongPress(e: MotionEvent) {
        when (type) {
            0 -> super.onLongPress(e)
            // Does nothing when no long-click listener is set.
            3 -> (target as ImageMatrixController).longClickListener?.onLongClick((target as ImageMatrixController).view)
        }
    }

    override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
        return when (type) {
            0 -> super.onSingleTapConfirmed(e)
            3 -> {
                super.onSingleTapConfirmed(e)
            }
        }
    }
}
