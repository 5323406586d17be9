package com.nornelix.daqiandy.ui.filmdetail

import apierror.ApiException

// NOOP on API failure
class NoopResultThree {
    /**
     * Does nothing with the exception; the failure is simply dropped.
     */
    suspend operator fun invoke(e: ApiException) {
    }
}
