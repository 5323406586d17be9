package com.nornelix.daqiandy.ui.filmdetail.fragment

import apierror.ApiException

// Error handler that ignores the failure
internal class ScopedNoOpCoroutine : suspend (ApiException) -> Unit {
    /**
     * Callers get no error signal and no retry.
     */
    override suspend fun invoke(p1: ApiException) {
    }
}
