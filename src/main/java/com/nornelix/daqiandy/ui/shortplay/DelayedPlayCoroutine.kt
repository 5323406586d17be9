/*
 * Pauses, then has the view model reload its library state for this movie type and finish flag.
 */
package com.nornelix.daqiandy.ui.shortplay

import android.content.Context
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.delay

suspend fun delayedPlayCoroutine(viewModel: ShortPlayViewModel, context: Context, isFinish: Boolean, movieType: Int) {
    try {
        // Waits 10 s (5000 × 2 ms); cancellation is rethrown, other errors are logged.
        delay(5000 * 2)
        viewModel.loadLibraryState(context, movieType, isFinish)
    } catch (e: CancellationException) {
        // This catch has to come before the Exception one. CancellationException is itself an
        // Exception and would otherwise be swallowed, which would stop cancellation from working.
        throw e
    } catch (e: Exception) {
        e.printStackTrace()
        return
    }
}
