/*
 * Failed-request ApiResult carrying the ApiException built from the response code and message.
 */
package com.nornelix.base

import apierror.ApiException

data class ErrorResult(
    val exception: ApiException// 请求失败异常
) : ApiResult<Nothing>() {
    override fun toString(): String = "Error(exception=$exception)"
}
