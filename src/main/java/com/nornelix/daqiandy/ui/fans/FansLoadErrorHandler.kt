/*
 * Records a failed fans load in the shared state map, under STATE_MORE or STATE_REFRESH depending
 * on the view model's mode.
 */
package com.nornelix.daqiandy.ui.fans

import kotlin.jvm.internal.Ref

class FansLoadErrorHandler(
    private val viewModel: FansViewModel,
    private val stateMap: Ref.ObjectRef<MutableMap<String, Boolean>>
) {

    suspend fun handle(e: Any) {
        if (!viewModel.isRefresh) {
            // Only a failed load-more lowers page.
            viewModel.page--
            stateMap.element[FansViewModel.STATE_MORE] = false
        } else {
            stateMap.element[FansViewModel.STATE_REFRESH] = false
        }
    }
}
