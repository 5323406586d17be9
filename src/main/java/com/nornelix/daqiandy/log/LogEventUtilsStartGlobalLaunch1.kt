package com.nornelix.daqiandy.log

import java.util.concurrent.CancellationException
import app.logging2.AppHelper

/**
 * Runs [block]; other exceptions than cancellation are reported and passed to [error],
 * and [complete] always runs afterwards.
 */
internal suspend fun logEventUtilsStartGlobalLaunch1(
    block: suspend () -> Unit,
    error: suspend (Exception) -> Unit,
    complete: suspend () -> Unit
) {
    try {
        block()
    } catch (e: CancellationException) {
        // Rethrown so cancellation still stops the coroutine instead of being reported as an
        // error.
        throw e
    } catch (e: Exception) {
        AppHelper.logThrowable(e)
        error(e)
    } finally {
        // Runs after success, after a reported error, and on cancellation.
        complete()
    }
}
