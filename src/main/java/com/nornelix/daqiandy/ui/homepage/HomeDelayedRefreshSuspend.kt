package com.nornelix.daqiandy.ui.homepage

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

// Waits briefly, then lets the fragment show its queued popups.
class HomeDelayedRefreshSuspend(
    val owner: HomePageFragment,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // delay is cancellable, so if the scope ends during these 500 ms neither popup is shown.
        // The bottom popup is always requested before the top one.
        delay(500)
        owner.showNextBottomPopup()
        owner.showNextTopPopup()
    }
}
