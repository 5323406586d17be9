/*
 * Sends one search page request with the given parameter map and turns the result into viewModel
 * state and LiveData posts. hasNextPage acts as the first-page flag: when true, the rows replace
 * historyList and go to errorLiveData; when false, they are appended and posted to
 * suggestionsLiveData. On success it records STATE_REFRESH or STATE_MORE as true in the shared
 * stateMap and posts to filmListLiveData whether the last page was reached. On ErrorResult it
 * posts the message as a toast and, for a failed load-more, steps pageNumber back by one.
 */
package com.nornelix.daqiandy.ui.search.fragment

import app.analytics.EventTracker
import com.nornelix.base.ErrorResult
import com.nornelix.base.Success
import com.nornelix.base.bean.SearchKeyWord
import com.nornelix.daqiandy.bean.RecycleViewLoadDataBean
import kotlin.jvm.internal.Ref

/**
 * Requests one page of search results and records the refresh/load-more outcome in [stateMap].
 */
class SearchResultLoader2(private val viewModel: SearchViewModel,private val hashMap: HashMap<String, String>,private val isSearch: Boolean,private val stateMap: Ref.ObjectRef<Any?>) : suspend () -> Unit {

    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke() {
        val result = viewModel.searchApi.uploadMapRequest(hashMap)

        if (result is Success) {
            // The keyword is stored only on success, so a failed request keeps the previous one.
            viewModel.currentKeyword = hashMap["keyword"]
            if (isSearch) {
                EventTracker.logSearchPageEvent(4, result.data?.aiResultStatus, result.data?.hitSource,result.data?.size, matchLanguage = result.data?.matchLanguage)
            } else {
                EventTracker.logSearchPageEvent(1, result.data?.aiResultStatus, result.data?.hitSource,result.data?.size, matchLanguage = result.data?.matchLanguage)
            }

            result.data?.rows?.let { searchSuggestionList ->
                if (searchSuggestionList.isNotEmpty()) {
                    val historyList = searchSuggestionList as MutableList<SearchKeyWord>
                    if (viewModel.hasNextPage) {
                        viewModel.historyList.clear()
                        viewModel.historyList.addAll(historyList)
                        // The same mutable historyList object is posted, not a copy, so observers
                        // see later changes made to it.
                        viewModel.errorLiveData.postValue(viewModel.historyList)
                    } else {
                        //添加加载更多的数据进来
                        val endHistoryIndex = viewModel.historyList.size
                        // The size is read before addAll, so with 20 existing rows and 10 new ones
                        // the bean carries 20 and only the 10 new rows.
                        viewModel.historyList.addAll(historyList)
                        viewModel.suggestionsLiveData.postValue(
                            RecycleViewLoadDataBean(
                                endHistoryIndex,
                                historyList
                            )
                        )
                    }
                }
            }


            // An empty page during load-more steps pageNumber back by one; an empty first page
            // shows the empty state in place of the last search's results.
            if (result.data?.rows.isNullOrEmpty()) {
                //已经到最后一页
                if (!viewModel.hasNextPage) {
                    viewModel.pageNumber--
                } else {
                    viewModel.errorLiveData.postValue(null)
                }
            }

            // This runs after the empty-page check, so an empty load-more page is still recorded
            // as STATE_MORE true.
            if (viewModel.hasNextPage) {
                (stateMap.element as MutableMap<String, Any?>)?.put("STATE_REFRESH", true)
            } else {
                (stateMap.element as MutableMap<String, Any?>)?.put("STATE_MORE", true)
            }

            // With pages 5 and page 5, or with both missing (0 <= 0), true is posted to mark the
            // last page; page 3 of 5 posts false.
            if ((result.data?.pages ?: 0) <= (result.data?.page ?: 0)) {
                viewModel.filmListLiveData.postValue(true)
            } else {
                viewModel.filmListLiveData.postValue(false)
            }

        } else if (result is ErrorResult) {
            viewModel.toastStr.postValue(result.exception.msg)

            // A failed load-more steps pageNumber back by one and records STATE_MORE; a failed
            // refresh records STATE_REFRESH and shows the empty state.
            if (!viewModel.hasNextPage) {
                viewModel.pageNumber--
                (stateMap.element as MutableMap<String, Any?>)?.put("STATE_MORE", false)
            } else {
                (stateMap.element as MutableMap<String, Any?>)?.put("STATE_REFRESH", false)
                viewModel.errorLiveData.postValue(result.exception.msg)
            }
        }
    }
}
