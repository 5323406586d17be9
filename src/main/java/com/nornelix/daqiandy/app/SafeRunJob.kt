package com.nornelix.daqiandy.app

import app.logging2.AppHelper
import apierror.HandleExceptionUtil
import apierror.ApiException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CancellationException

/**
 * Catches Exception except CancellationException, which is rethrown; Errors propagate. complete runs in every
 * case, even if error throws.
 */
inline fun SafeRunJob(
    crossinline block: (suspend () -> Unit), crossinline error: suspend (ApiException) -> Unit,
    crossinline complete: (suspend () -> Unit)
): suspend CoroutineScope.() -> Unit = { try {
    block.invoke()
} catch (e: CancellationException) {
    throw e
} catch (e: Exception) {
    // Logged before error runs, so the crash is recorded even if the handler fails.
    AppHelper.logCrash(e)
    error.invoke(HandleExceptionUtil.toApiError(e))
} finally {
    complete()
} }
