package com.nornelix.daqiandy.ui.search.fragment

import apierror.ApiException
import kotlin.jvm.internal.Ref

/**
 * Error callback of a search page request: rolls back the page number when loading more
 * and records the failure in [stateMap].
 */
class SearchLoadFailedBlock(private val viewModel: SearchViewModel,private val stateMap: Ref.ObjectRef<Any?>) : suspend (ApiException) -> Unit {

    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(exception: ApiException) {
        // Same rule as the ErrorResult branch of SearchResultLoader2: a load-more failure steps
        // pageNumber back by one and records STATE_MORE.
        if (!viewModel.hasNextPage) {
            viewModel.pageNumber--
            (stateMap.element as MutableMap<String, Any?>)?.put("STATE_MORE", false)
        } else {
            (stateMap.element as MutableMap<String, Any?>)?.put("STATE_REFRESH", false)
        }
    }
}
