package com.nornelix.daqiandy.member

import apierror.ApiException

/**
 * 接收 API 异常信息的错误回调，不执行任何操作。
 */
class ErrorHandlerLambda : suspend (ApiException) -> Unit {
    /**
     * @param error 异常值
     */
    override suspend fun invoke(
        error: ApiException
    ) {
    }
}
