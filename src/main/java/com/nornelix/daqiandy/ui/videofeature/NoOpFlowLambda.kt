/*
 * Error callback that drops the ApiException it receives and does nothing.
 */
package com.nornelix.daqiandy.ui.videofeature

import apierror.ApiException

class NoOpFlowLambda : suspend (ApiException) -> Unit {
    override suspend fun invoke(exception: ApiException) {
    }
}
