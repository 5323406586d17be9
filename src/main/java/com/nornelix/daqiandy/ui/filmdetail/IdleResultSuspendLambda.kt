/*
 * Suspend error handler that discards the ApiException and does nothing.
 */
package com.nornelix.daqiandy.ui.filmdetail

import apierror.ApiException

class IdleResultSuspendLambda : suspend (ApiException) -> Unit {
    override suspend fun invoke(e: ApiException) {
        // no-op
    }
}
