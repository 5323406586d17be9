package com.nornelix.daqiandy.ui.filmdetail.fragment

import apierror.ApiException

// Error handler that ignores the failure
internal class NoOpCoroutine2 : suspend (ApiException) -> Unit {
    /**
     * The exception is neither shown nor rethrown.
     */
    override suspend fun invoke(p1: ApiException) {
    }
}
