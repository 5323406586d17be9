/*
 * On an ApiException, it updates the shared state map. When hasMore is false, it steps page back
 * by one and sets STATE_MORE to false; otherwise it sets STATE_REFRESH to false.
 */
package com.nornelix.daqiandy.ui.search.fragment

import apierror.ApiException
import kotlin.jvm.internal.Ref

class StateMapUpdater(
    private val viewModel: KeywordSearchViewModel,
    private val stateMap: Ref.ObjectRef<MutableMap<String, Boolean>>,
) : suspend (ApiException) -> Unit {
    override suspend operator fun invoke(error: ApiException) {
        if (!viewModel.hasMore) {
            viewModel.page--
            stateMap.element.let { content ->
                content["STATE_MORE"] = false
            }
        } else {
            stateMap.element.let { content ->
                content["STATE_REFRESH"] = false
            }
        }
    }
}
