/*
 * Runs a suspending block. Any failure is logged as a crash and turned into an ApiException for
 * onError. Both callbacks default to no-ops.
 */
package com.nornelix.daqiandy.devicefeature

import apierror.ApiException
import apierror.HandleExceptionUtil
import app.logging2.AppHelper
import kotlin.coroutines.cancellation.CancellationException

suspend fun PhoneDataFeatureManager2.safeRun(
    block: suspend () -> Unit,
    onError: suspend (ApiException) -> Unit = EmptySuspendAction3,
    onComplete: suspend () -> Unit = EmptySuspendBlock
) {
    // Only exceptions are reported to onError; onComplete always runs afterwards
    try {
        block()
    } catch (cancellation: CancellationException) {
        // Cancellation is rethrown so that coroutine cancellation keeps propagating and is never
        // logged or reported as an error.
        throw cancellation
    } catch (throwable: Exception) {
        AppHelper.logCrash(throwable)
        onError(HandleExceptionUtil.toApiError(throwable))
    } finally {
        onComplete()
    }
}
