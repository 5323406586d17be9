package com.nornelix.daqiandy.ui.shortplay

import apierror.ApiException

class InviteRewardCoroutine {
    /**
     * Returns without side effects or a result; callers continue unaffected.
     */
    suspend operator fun invoke(exception: ApiException) {
        // the error is not handled here
    }
}
