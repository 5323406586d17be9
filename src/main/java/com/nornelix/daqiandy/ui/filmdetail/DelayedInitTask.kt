/*
 * Pauses half a second, then calls the activity's two popup methods in fixed order.
 */
package com.nornelix.daqiandy.ui.filmdetail

import kotlinx.coroutines.delay

/**
 * 延迟 500ms 后 showPendingPopup + showNextPopup。
 */
class DelayedInitTask(private val activity: VideoContentActivity) {
    suspend fun run() {
        delay(500L)
        activity.showPendingPopup()
        activity.showNextPopup()
    }
}
