package com.nornelix.daqiandy.ui.vip

import apierror.ApiException

class PlaceholderSuspendLambda {
    /**
     * Failure callback with no effect, so a failed call changes no state.
     */
    suspend fun invoke(result: ApiException) {
        // The error is ignored.
    }
}
