/*
 * Suspends the calling coroutine for 1000 ms, then returns with no other effect.
 */
package com.nornelix.daqiandy.ui.download

import kotlinx.coroutines.delay

class DownloadDelayCoroutine {

    suspend operator fun invoke() {
        delay(1000)
    }
}
