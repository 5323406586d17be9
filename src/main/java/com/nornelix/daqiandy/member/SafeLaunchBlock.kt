package com.nornelix.daqiandy.member

import apierror.ApiException
import apierror.HandleExceptionUtil
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import logging.LogUtil

internal class SafeLaunchBlock(
    private val block: suspend () -> Unit,
    private val error: suspend (ApiException) -> Unit,
    private val complete: suspend () -> Unit
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Any Exception but cancellation from block is logged and passed to error as an ApiException, so it never
        // reaches the scope.
        try {
            block.invoke()
        } catch (e: Exception) {
            if (e is CancellationException) throw e
            LogUtil.logError(e)
            error.invoke(HandleExceptionUtil.toApiError(e))
        } finally {
            // Runs after success or failure, even if error itself throws.
            complete.invoke()
        }
    }
}
