package com.nornelix.daqiandy.activities

import apierror.ApiException

/**
 * No-op handler for an [ApiException].
 */
class SuspendLambdaWithEvent {
    /**
     * The exception is ignored here: nothing is logged, rethrown or retried.
     */
    suspend operator fun invoke(exception: ApiException) {
    }
}
