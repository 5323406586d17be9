package com.nornelix.daqiandy.ui.vip

import apierror.ApiException

internal class PreviewSuspendLambdaTwo {
    /**
     * Suspending handler for an ApiException that returns at once without rethrowing.
     */
    suspend operator fun invoke(error: ApiException) {
        // Errors are ignored here
    }
}
