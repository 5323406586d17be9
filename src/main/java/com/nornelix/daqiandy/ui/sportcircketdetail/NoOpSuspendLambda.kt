package com.nornelix.daqiandy.ui.sportcircketdetail

import apierror.ApiException

// Ignores the received error.
class NoOpSuspendLambda {
    /**
     * Any ApiException passed in is discarded without logging or rethrowing.
     */
    suspend operator fun invoke(apiException: ApiException) {
    }
}
