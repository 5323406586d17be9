package com.nornelix.daqiandy.devicefeature

import apierror.ApiException

/** Suspending error callback that does nothing. */
internal class NoOpSuspendAction {
    /**
     * The error is dropped, so calling this has no effect.
     */
    suspend operator fun invoke(error: ApiException) {
    }
}
