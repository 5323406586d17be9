package com.nornelix.daqiandy.devicefeature

import apierror.ApiException

/** Suspending error callback that does nothing. */
internal class NoOpSuspendTask {
    /**
     * The error is ignored, so calling this has no effect.
     */
    suspend operator fun invoke(error: ApiException) {
    }
}
