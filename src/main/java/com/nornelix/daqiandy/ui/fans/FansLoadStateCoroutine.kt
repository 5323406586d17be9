/*
 * Handles a failed fans request: a refresh failure clears the refresh flag, while a load-more
 * failure moves the page counter back one and clears the more flag.
 */
package com.nornelix.daqiandy.ui.fans

import apierror.ApiException
import kotlin.jvm.internal.Ref

class FansLoadStateCoroutine(
    private val viewModel: FansViewModel,
    private val stateMap: Ref.ObjectRef<MutableMap<String, Boolean>>
) {
    suspend operator fun invoke(throwable: ApiException) {
        if (viewModel.isRefresh) {
            stateMap.element["STATE_REFRESH"] = false
        } else {
            // Loading more failed: step back to the previous page
            viewModel.page--
            stateMap.element["STATE_MORE"] = false
        }
    }
}
