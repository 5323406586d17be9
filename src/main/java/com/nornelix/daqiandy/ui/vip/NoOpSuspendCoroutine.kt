package com.nornelix.daqiandy.ui.vip

import apierror.ApiException

/**
 * Error handler that swallows the ApiException without rethrowing or suspending.
 */
class NoOpSuspendCoroutine {
    suspend operator fun invoke(e: ApiException) {
        // The error is ignored.
    }

}
