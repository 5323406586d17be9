package com.nornelix.daqiandy.ui.main

import apierror.ApiException

class MainEventCoroutine {
    /**
     * Any ApiException passed here is dropped without logging or rethrowing.
     */
    suspend operator fun invoke(error: ApiException) {
        // The error is ignored.
    }
}
