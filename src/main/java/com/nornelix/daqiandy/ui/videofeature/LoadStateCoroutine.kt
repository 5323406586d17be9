/*
 * Error handler for a list load that marks the failed step as false in a shared state map.
 */
package com.nornelix.daqiandy.ui.videofeature

import apierror.ApiException
import kotlin.jvm.internal.Ref

class LoadStateCoroutine(private val viewModel: VideoFeatureViewModel, private val stateMap: Ref.ObjectRef<MutableMap<String, Any?>>) : suspend (ApiException) -> Unit {
    override suspend fun invoke(report: ApiException) {
        // With enabled false, STATE_MORE is set false and page is decremented, so a failed page 3
        // leaves page at 2. Otherwise STATE_REFRESH is set false.
        if (!viewModel.enabled) {
            viewModel.page--
            stateMap.element["STATE_MORE"] = false
        } else {
            stateMap.element["STATE_REFRESH"] = false
        }
    }

}
