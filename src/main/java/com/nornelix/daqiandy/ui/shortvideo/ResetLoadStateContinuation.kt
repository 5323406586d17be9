package com.nornelix.daqiandy.ui.shortvideo

import apierror.ApiException

/**
 * On a failed request, marks the running load (refresh or load more) as unsuccessful.
 */
class ResetLoadStateContinuation(
    private val viewModel: ShortVideoViewModel,
    private val stateMap: MutableMap<String, Boolean>
) : suspend (ApiException) -> Unit {
    override suspend fun invoke(error: ApiException) {
        // isFirstLoad picks the key to clear: STATE_REFRESH when true, STATE_MORE otherwise.
        if (!viewModel.isFirstLoad) {
            stateMap["STATE_MORE"] = false
        } else {
            stateMap["STATE_REFRESH"] = false
        }
    }
}
