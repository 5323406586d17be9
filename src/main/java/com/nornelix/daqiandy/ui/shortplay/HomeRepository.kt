package com.nornelix.daqiandy.ui.shortplay

import apierror.ApiException

class HomeRepository {
    /**
     * Returns without side effects or a result; callers continue unaffected.
     */
    suspend operator fun invoke(error: ApiException) {
        // the error is not handled here
    }
}
