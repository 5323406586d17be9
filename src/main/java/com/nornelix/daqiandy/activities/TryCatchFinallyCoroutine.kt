package com.nornelix.daqiandy.activities

import apierror.ApiException
import apierror.HandleExceptionUtil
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
        AppHelper.logCrash(e)
        // Cancellation is also an Exception, so a cancelled block reaches error too. complete runs
        // in every case.
        error(HandleExceptionUtil.toApiError(e))
    } finally {
        complete()
    }
}
