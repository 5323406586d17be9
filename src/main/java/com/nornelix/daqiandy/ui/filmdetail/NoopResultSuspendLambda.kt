/*
 * Error handler for ApiException that ignores the exception entirely.
 */
package com.nornelix.daqiandy.ui.filmdetail

import apierror.ApiException

class NoopResultSuspendLambda : suspend (ApiException) -> Unit {
    override suspend fun invoke(e: ApiException) {
        // no-op
    }
}
