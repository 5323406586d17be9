package com.nornelix.daqiandy.ui.recommend

import apierror.ApiException

/**
 * Used as the error handler of sendBehavior, so it is fire-and-forget.
 */
class NoOpFlowLambda : suspend (ApiException) -> Unit {
    // Failures of the behaviour report are ignored
    override suspend fun invoke(exception: ApiException) {
    }
}
