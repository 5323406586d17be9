package com.nornelix.daqiandy.devicefeature

import apierror.ApiException

class EmptySuspendAction {
    /**
     * Ignores the exception it is given and returns at once.
     */
    suspend operator fun invoke(e: ApiException) {
    }
}
