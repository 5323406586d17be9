/*
 * Posts the state map that requestCommendList shares with its other steps to stateLiveData;
 * postValue allows calling it off the main thread.
 */
package com.nornelix.daqiandy.ui.recommend

import kotlin.jvm.internal.Ref

class PostStateMapLambda(
    private val viewModel: RecommendViewModel,
    private val stateMap: Ref.ObjectRef<MutableMap<String, Boolean>>,
) : suspend () -> Unit {
    override suspend fun invoke() {
        viewModel.stateLiveData.postValue(stateMap.element)
    }
}
