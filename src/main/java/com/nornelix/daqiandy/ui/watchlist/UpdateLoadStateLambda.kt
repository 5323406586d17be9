/*
 * Error handler for watchlist loads: it resets whichever of the refresh or load-more flags in the
 * shared map belongs to the load that failed.
 */
package com.nornelix.daqiandy.ui.watchlist

import kotlin.jvm.internal.Ref
import apierror.ApiException

class UpdateLoadStateLambda(
    private val viewModel: WatchlistViewModel,
    private val stateMap: Ref.ObjectRef<MutableMap<String, Boolean>>
) {
    suspend fun invoke(error: ApiException) {
        if (!viewModel.refreshing) {
            // A failed load-more gives its page back.
            viewModel.page--
            stateMap.element["STATE_MORE"] = false
        } else {
            stateMap.element["STATE_REFRESH"] = false
        }
    }
}
