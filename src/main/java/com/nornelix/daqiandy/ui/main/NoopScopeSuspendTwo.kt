/*
 * Suspending handler that ignores the given ApiException and returns at once.
 */
package com.nornelix.daqiandy.ui.main

import apierror.ApiException

suspend fun noopScopeSuspendTwo(apiException: ApiException) {
    // 无需处理
}
