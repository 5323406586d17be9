package com.nornelix.daqiandy.ui.filmdetail

import apierror.ApiException

// NOOP on ApiException failure
class NoopResultOne {
    /**
     * Does nothing with the exception; the failure is simply dropped.
     */
    suspend operator fun invoke(e: ApiException) {
    }
}
