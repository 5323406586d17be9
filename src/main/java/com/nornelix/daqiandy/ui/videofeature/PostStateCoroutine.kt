/*
 * Posts the map currently held by the shared reference to stateLiveData, reading element at the
 * moment it is called.
 */
package com.nornelix.daqiandy.ui.videofeature

import kotlin.jvm.internal.Ref

class PostStateCoroutine(private val viewModel: VideoFeatureViewModel, private val stateMap: Ref.ObjectRef<MutableMap<String, Any?>>) : suspend () -> Unit {
    override suspend fun invoke() {
        viewModel.stateLiveData.postValue(stateMap.element )
    }
}
