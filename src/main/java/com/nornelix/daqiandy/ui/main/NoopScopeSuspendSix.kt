/*
 * Suspending handler that ignores the given ApiException and returns at once.
 */
package com.nornelix.daqiandy.ui.main

import apierror.ApiException

suspend fun noopScopeSuspendSix(apiException: ApiException) {
    // 无需处理
}
