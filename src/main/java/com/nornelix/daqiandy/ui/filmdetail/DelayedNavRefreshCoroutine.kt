/*
 * Suspends for 1500 ms, then has the activity show its next popup.
 */
package com.nornelix.daqiandy.ui.filmdetail

import kotlinx.coroutines.delay

class DelayedNavRefreshCoroutine(private val activity: VideoContentActivity) {
    suspend operator fun invoke() {
        delay(1500)
        activity.showNextPopup()
    }
}
