/*
 * Unstarted: nothing in the app constructs or calls DelayedRefresh, and it reads onDelayedRefresh, which stand
 * nowhere in the tree. It waits here, out of the build, until a screen starts it.
 */
package com.nornelix.daqiandy.ui.filmdetail

import kotlinx.coroutines.delay

suspend fun VideoContentActivity.DelayedRefresh() {
    // Waits 1.5 seconds; cancelling during the wait skips the refresh.
    delay(1500)
    onDelayedRefresh()

}
