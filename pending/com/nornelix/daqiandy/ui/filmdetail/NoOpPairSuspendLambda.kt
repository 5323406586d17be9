package com.nornelix.daqiandy.ui.filmdetail

import errors.RequestException

class NoOpPairSuspendLambda {
    /**
     * The request failure is ignored and no state changes.
     */
    @Suppress("UNUSED_PARAMETER")
    suspend operator fun invoke(throwable: RequestException) {
    }
}
