/*
 * Reads the Ref's element when invoked and posts it, with any changes made to that map, to
 * topResults.
 */
package com.nornelix.daqiandy.ui.search.fragment

import kotlin.jvm.internal.Ref

class StateMapPoster(
    private val viewModel: KeywordSearchViewModel,
    private val stateMap: Ref.ObjectRef<MutableMap<String, Boolean>>,
) : suspend () -> Unit {
    override suspend operator fun invoke() {
        viewModel.topResults.postValue(stateMap.element)
    }
}
