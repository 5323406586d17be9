/*
 * Takes an ApiException and discards it without logging or rethrowing.
 */
package com.nornelix.daqiandy.ui.filmdetail

import apierror.ApiException

suspend fun NoOpSuspendTaskB(
    error: ApiException,
) {
    // 错误处理（当前为空实现）
}
