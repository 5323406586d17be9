/*
 * Posts the value held in the shared reference to the view model's hot words LiveData.
 */
package com.nornelix.daqiandy.ui.search.fragment

import kotlin.jvm.internal.Ref

class SearchStateUpdater(private val viewModel: SearchViewModel, private val stateMap: Ref.ObjectRef<Any?>) {
    suspend fun update() {
        viewModel.hotWordsLiveData.postValue(stateMap.element)
    }
}
