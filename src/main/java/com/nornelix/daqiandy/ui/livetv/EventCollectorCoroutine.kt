/*
 * Suspending error handler that takes an ApiException and discards it.
 */
package com.nornelix.daqiandy.ui.livetv

import apierror.ApiException

object EventCollectorCoroutine : suspend (ApiException) -> Unit {
    override suspend fun invoke(error: ApiException) {
        // Errors are ignored here.
    }
}
