/*
 * Runs a suspend block; any Exception is logged, turned into an ApiException and passed to
 * onError. onComplete runs afterwards in every case, even when onError throws.
 */
package com.nornelix.daqiandy.app

import apierror.ApiException
import apierror.HandleExceptionUtil
import app.logging2.AppHelper

class TryCatchFinallyCoroutine(
    private val block: suspend () -> Unit,
    private val onError: suspend (ApiException) -> Unit,
    private val onComplete: suspend () -> Unit
) {

    suspend fun invoke() {
        try {
            block()
        } catch (e: Exception) {
            AppHelper.logCrash(e)
            val apiError = HandleExceptionUtil.toApiError(e)
            onError(apiError)
        } finally {
            onComplete()
        }
    }
}
