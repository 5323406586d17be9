/*
 * Posts the shared state map on the view model's stateLiveData for observers to read.
 */
package com.nornelix.daqiandy.ui.fans

import kotlin.jvm.internal.Ref

class FansStateNotifier(
    private val viewModel: FansViewModel,
    private val stateMap: Ref.ObjectRef<MutableMap<String, Boolean>>
) {

    suspend fun publish() {
        viewModel.stateLiveData.postValue(stateMap.element)
    }
}
