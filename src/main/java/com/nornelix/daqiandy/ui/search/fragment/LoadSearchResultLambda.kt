/*
 * Runs one search request for a fixed string and publishes its outcome to the view model: a
 * non-empty row list becomes a flow that emits each keyword, the request's log id is stored, and a
 * status code is posted to the characters LiveData.
 */
package com.nornelix.daqiandy.ui.search.fragment

import app.logging2.AppHelper
import com.bytedance.sdk.openadsdk.core.SharedHelpers
import com.nornelix.base.ErrorResult
import com.nornelix.base.Success
import com.nornelix.base.bean.SearchKeyWord
import com.nornelix.daqiandy.bean.SearchKeyWordBean
import kotlinx.coroutines.flow.flow

class LoadSearchResultLambda(
    private val viewModel: SearchViewModel,
    private val searchStr: String
) {

    suspend fun load() {
        val dr = viewModel.fetchSearchResult(searchStr)
        if (dr is Success) {
            val keywordBean = dr.data as SearchKeyWordBean?
            viewModel.requestId = keywordBean?.logId ?: -1L
            val rows = keywordBean?.rows
            if (!rows.isNullOrEmpty()) {
                val list = rows as MutableList<SearchKeyWord>
                viewModel.searchFlow = flow { list.forEach { emit(it) } }
                SharedHelpers.postValue(3, viewModel.charactersLiveData)
            } else {
                // Code 4 is posted both for an empty or null row list and, below, for a failed
                // request.
                SharedHelpers.postValue(4, viewModel.charactersLiveData)
            }
        } else if (dr is ErrorResult) {
            AppHelper.logCrash(dr.exception)
            SharedHelpers.postValue(4, viewModel.charactersLiveData)
        }
    }
}
