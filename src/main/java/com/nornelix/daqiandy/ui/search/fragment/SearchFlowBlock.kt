package com.nornelix.daqiandy.ui.search.fragment

import apierror.ApiException

/**
 * Error callback that ignores the failure.
 */
class SearchFlowBlock : suspend (ApiException) -> Unit {
    /**
     * The failure is swallowed, with no toast and no state change.
     */
    override suspend fun invoke(exception: ApiException) {
    }
}
