package com.nornelix.daqiandy.member

import apierror.ApiException
import apierror.HandleExceptionUtil
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import app.logging2.AppHelper

class SafeRunLambda(
    private val block: suspend () -> Unit,
    private val error: suspend (ApiException) -> Unit,
    private val complete: suspend () -> Unit
) : suspend (CoroutineScope) -> Unit {
    /**
     * 安全执行函数
     * block 回调动作
     * error 错误动作
     * complete 完成动作
     */
    override suspend fun invoke(scope: CoroutineScope) {
        // Any Exception but cancellation from block is logged and passed to error as an ApiException; complete runs
        // in finally on success and failure alike.
        try {
            block()
        } catch (e: Exception) {
            if (e is CancellationException) throw e
            AppHelper.logCrash(e)

            error(HandleExceptionUtil.toApiError(e))

        } finally {
            complete()

        }

    }
}
