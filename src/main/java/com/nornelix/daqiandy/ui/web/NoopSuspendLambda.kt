/*
 * Ignores the given ApiException and returns at once without suspending.
 */
package com.nornelix.daqiandy.ui.web

import apierror.ApiException

suspend fun noopSuspendLambda(it: ApiException) {
    // 空
}
