/*
 * Collects the fragment's search events with collectLatest, so a new event cancels a still-running
 * handler for the previous one. Code 0 runs a full search for the fragment's activity. Code 2
 * loads keyword results. Both codes record the string as the typed word, and other codes are only
 * logged.
 */
package com.nornelix.daqiandy.ui.search.fragment

import app.logging2.AppHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

/**
 * Collects the fragment's search flow and starts a search for each event.
 */
class SearchStrCollectLambda(
    private val fragment: SearchFragment2
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        fragment.searchFlow.collectLatest { data ->
            AppHelper.logInfoTagged("search====SearchCharacterTopicFragment===searchStrFlow===launchWhenResumed==${data.getData()}==${data.getSearchStr()}")
            if (data.getData() == 0 || data.getData() == 2) fragment.viewModel.typedWord = data.getSearchStr()
            if (data.getData() == 0) {
                fragment.keyword = data.getSearchStr()
                // If the fragment is detached, activity is null and no search starts.
                fragment.activity?.let { activity -> fragment.viewModel.search(activity, data.getSearchStr()) }
            } else if (data.getData() == 2) {
                // Runs before the empty check, so an empty string still resets the empty view.
                fragment.updateEmptyVisibility(0)
                val viewModel = fragment.viewModel
                val searchStr = data.getSearchStr()
                // An empty keyword clears the results instead of searching
                if (!searchStr.isNullOrEmpty()) {
                    viewModel.launch(
                        SearchKeywordLoader(viewModel, searchStr),
                        {},
                        {},
                        false
                    )
                } else {
                    viewModel.keywordResults.postValue(null)
                }
            }
        }
    }
}
