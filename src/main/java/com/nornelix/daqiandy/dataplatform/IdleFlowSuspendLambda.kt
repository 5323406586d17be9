package com.nornelix.daqiandy.dataplatform

import apierror.ApiException

/** Error block that ignores the error. */
internal final class IdleFlowSuspendLambda : suspend (ApiException) -> Unit {
    /**
     * The error is dropped; nothing is logged or rethrown.
     */
    override suspend fun invoke(error: ApiException) {
    }
}
