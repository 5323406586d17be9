package com.nornelix.daqiandy.ui.filmdetail

import kotlinx.coroutines.delay

suspend fun VideoContentActivity.DelayedRefresh() {
    // Waits 1.5 seconds; cancelling during the wait skips the refresh.
    delay(1500)
    onDelayedRefresh()

}
