/*
 * Wraps a suspend block as a coroutine-scope function. It logs the current thread and context,
 * then runs the block. Ordinary exceptions are logged as crashes, converted to an ApiException and
 * passed to the error callback. The finally block runs complete after every path.
 */
package com.nornelix.daqiandy.dataplatform

import app.logging2.AppHelper
import apierror.ApiException
import apierror.HandleExceptionUtil
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers

internal class GlobalLaunchBlock(
    private val block: suspend () -> Unit,
    private val error: suspend (ApiException) -> Unit,
    private val complete: suspend () -> Unit
) : suspend (CoroutineScope) -> Unit {
    /**
     * Only Exception other than cancellation is caught; cancellation and other Throwables skip
     * logging and the error handler, but complete
     * still runs.
     */
    override suspend fun invoke(p1: CoroutineScope) {
        try {
            AppHelper.logDebugXLogPair(
                "GlobalAppLogicHelper",
                "startGlobalLaunch= ${Thread.currentThread().name}  coroutineContext=${p1.coroutineContext}  Dispatchers.Default.key=${Dispatchers.Default.key}"
            )
            block()
        } catch (e: CancellationException) {
            // Rethrown so that cancellation reaches the coroutine machinery instead of being
            // reported as an API error.
            throw e
        } catch (e: Exception) {
            AppHelper.logCrash(e)
            val apiException = HandleExceptionUtil.toApiError(e)
            // If the error callback itself throws, complete still runs and that exception then
            // propagates to the caller.
            this.error(apiException)
        } finally {
            complete()
        }
    }
}

