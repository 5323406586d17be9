/*
 * Waits three seconds in the calling coroutine, then sends IgnoreBooleanCallback.INSTANCE to the
 * view model as an action.
 */
package com.nornelix.daqiandy.ui.filmdetail

import kotlinx.coroutines.delay

class VideoContentDelayedAction(private val contentActivity: VideoContentActivity) {
    suspend fun run() {
        delay(3000)
        contentActivity.viewModel.sendAction(IgnoreBooleanCallback.INSTANCE)
    }
}
