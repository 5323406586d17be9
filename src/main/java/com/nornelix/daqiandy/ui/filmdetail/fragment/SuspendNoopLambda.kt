package com.nornelix.daqiandy.ui.filmdetail.fragment

import apierror.ApiException

/**
 * A suspend (ApiException) -> Unit that can be passed wherever such a callback is required.
 */
internal class SuspendNoopLambda : suspend (ApiException) -> Unit {
    // Intentionally does nothing with the received value.
    override suspend fun invoke(exception: ApiException) {
    }
}
