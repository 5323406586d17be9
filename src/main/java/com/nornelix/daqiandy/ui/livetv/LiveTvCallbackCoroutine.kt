/*
 * Runs the given callback on the main dispatcher when invoked, suspending the caller until the
 * callback returns.
 */
package com.nornelix.daqiandy.ui.livetv

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class LiveTvCallbackCoroutine(private val callback: () -> Unit) {
    suspend operator fun invoke() {
        withContext(Dispatchers.Main) {
            callback()
        }
    }
}
