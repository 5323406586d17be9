package com.nornelix.daqiandy.activities

import apierror.ApiException

/**
 * No-op handler for an [ApiException].
 */
class SuspendLambdaWithEventAlt {
    /**
     * Same as SuspendLambdaWithEvent: the exception is ignored and nothing is logged.
     */
    suspend operator fun invoke(exception: ApiException) {
    }
}
