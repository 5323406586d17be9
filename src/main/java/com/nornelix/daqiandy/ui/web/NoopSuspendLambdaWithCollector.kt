/*
 * Takes an ApiException, does nothing with it, and returns immediately.
 */
package com.nornelix.daqiandy.ui.web

import apierror.ApiException

suspend fun noopSuspendLambdaWithCollector(it: ApiException) {
    // 空
}
