/*
 * Posts the shared state map to the view model's stateLiveData.
 */
package com.nornelix.daqiandy.ui.videofeature

import kotlin.jvm.internal.Ref

class PublishStateLambda(
    private val viewModel: VideoFeatureViewModel,
    private val stateMap: Ref.ObjectRef<MutableMap<String, Boolean>>
) : suspend () -> Unit {
    override suspend fun invoke() {
        // Reads element at call time, so the map posted is whichever one the ref holds then.
        viewModel.stateLiveData.postValue(stateMap.element)
    }
}
