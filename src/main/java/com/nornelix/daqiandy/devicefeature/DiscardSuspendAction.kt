package com.nornelix.daqiandy.devicefeature

import apierror.ApiException

class DiscardSuspendAction {
    /**
     * Takes the ApiException and does nothing, so the error stops here.
     */
    suspend operator fun invoke(e: ApiException) {
    }
}
