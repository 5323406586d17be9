package com.nornelix.daqiandy.activities

import apierror.ApiException
import apierror.HandleExceptionUtil
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import app.logging2.AppHelper

/**
 * Coroutine body that runs [block], reports an exception to [error] and always runs [complete].
 */
fun tryCatchFinally(
    block: suspend () -> Unit,
    error: suspend (ApiException) -> Unit,
    complete: suspend () -> Unit
): suspend CoroutineScope.() -> Unit = {
    try {
        block()
    } catch (e: Exception) {
        // Cancellation propagates without reaching error. complete runs in every case.
        if (e is CancellationException) throw e
        AppHelper.logCrash(e)
        error(HandleExceptionUtil.toApiError(e))
    } finally {
        complete()
    }
}
