package com.nornelix.daqiandy.ui.search.fragment

import com.nornelix.daqiandy.requestBody.SearchAiLikeBody

/**
 * Sends the like or dislike of the current AI search result.
 */
class AiLikeRequestLambda(
    private val like: Boolean,
    private val viewModel: SearchViewModel
) : suspend () -> Unit {
    override suspend fun invoke() {
        // requestId is read when the request runs, not when this lambda is built.
        viewModel.searchApi.aiLikeSearch(SearchAiLikeBody(like, viewModel.requestId))
    }
}
