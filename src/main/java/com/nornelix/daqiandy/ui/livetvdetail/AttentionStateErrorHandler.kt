package com.nornelix.daqiandy.ui.livetvdetail

import apierror.ApiException

/** Error callback for the attention state request; errors are ignored. */
class AttentionStateErrorHandler : suspend (ApiException) -> Unit {
    /**
     * Empty body: attention-state failures are dropped without a toast.
     */
    override suspend fun invoke(error: ApiException) {
    }
}
