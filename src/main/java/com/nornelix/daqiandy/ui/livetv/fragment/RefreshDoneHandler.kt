/*
 * Ends a load by clearing the loading flag and posting the stateMap flags, such as STATE_REFRESH
 * or STATE_MORE, to categoryLiveData.
 */
package com.nornelix.daqiandy.ui.livetv.fragment

import kotlin.jvm.internal.Ref

internal class RefreshDoneHandler(
    private val viewModel: LiveTvViewModel,
    private val stateMap: Ref.ObjectRef<MutableMap<String, Boolean>>
) {

    suspend operator fun invoke() {
        viewModel.loading.set(false)
        viewModel.categoryLiveData.postValue(stateMap.element)
    }
}
