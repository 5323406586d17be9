package com.nornelix.daqiandy.ui.search.fragment

import app.analytics.EventTracker
import com.nornelix.base.ErrorResult
import com.nornelix.base.Success
import com.nornelix.daqiandy.bean.HighLightBean

class SearchKeywordLoader(
    private val viewModel: SearchViewModel,
    private val keyword: String
) : suspend () -> Unit {
    /**
     * The search result is reported for every Success, even when data is null. LiveData is updated
     * only when a bean exists.
     */
    override suspend fun invoke() {
        val result = viewModel.repository.searchKeyword(keyword)
        if (result is Success) {
            val bean = result.data
            val aiResultStatus = bean?.aiResultStatus
            val hitSource = bean?.hitSource
            val movieCount = bean?.movies?.size
            // movieCount is null when bean or its movies is null.
            EventTracker.reportSearchResult(
                0,
                aiResultStatus,
                hitSource,
                movieCount,
                matchLanguage = bean?.matchLanguage
            )
            if (bean != null) {
                viewModel.searchResult = bean
                viewModel.moviesLiveData.postValue(bean.movies as MutableList<HighLightBean>?)
            }
        } else if (result is ErrorResult) {
            // An error only shows a toast, and the current list is left as it was.
            viewModel.toastStr.postValue(result.exception.errorMsg)
        }
    }
}
