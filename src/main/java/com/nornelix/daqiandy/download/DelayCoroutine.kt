/*
 * Suspends the calling coroutine for 500 milliseconds without blocking its thread.
 */
package com.nornelix.daqiandy.download

import kotlinx.coroutines.delay

class DelayCoroutine {
    suspend operator fun invoke() {
        delay(500)
    }
}
