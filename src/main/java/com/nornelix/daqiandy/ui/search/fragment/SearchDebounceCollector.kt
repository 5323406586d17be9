/*
 * Collects the fragment's search query flow after a 200 ms debounce and branches on each event's
 * data code. Code 0 runs a plain search, code 2 resets the result UI and starts a keyword search
 * plus a delayed AI top result request, and code 3 clears the AI results and reports a changed
 * text. Other codes are ignored.
 */
package com.nornelix.daqiandy.ui.search.fragment

import android.view.View
import app.logging2.AppHelper
import com.nornelix.daqiandy.config.ConfigKeys
import com.nornelix.daqiandy.dataplatform.DataPlatformManager
import kotlinx.coroutines.flow.debounce
import kotlin.time.DurationUnit
import kotlin.time.toDuration

class SearchDebounceCollector(private val fragment: SearchFragment3) {
    suspend fun collect() {
        val searchDebounce =
            fragment.searchQueryFlow.debounce(200.toDuration(DurationUnit.MILLISECONDS))
        searchDebounce.collect { searchStr ->
            AppHelper.logInfoTagged("search====SearchVideoFragment===searchStrFlow===launchWhenResumed==${searchStr.getData()}==${searchStr.getSearchStr()}")
            when (searchStr.getData()) {
                0 -> {
                    fragment.queryText = searchStr.getSearchStr()
                    // The search needs an activity, so a detached fragment records the query text
                    // but starts no search.
                    fragment.activity?.let {
                        fragment.viewModel.search(
                            it,
                            searchStr.getSearchStr()
                        )
                    }
                }

                2 -> {
                    fragment.setAiEntryVisible(true)
                    fragment.queryText = searchStr.getSearchStr()
                    fragment.showResultState(0)
                    fragment.updateRecommendVisibility(View.VISIBLE)
                    fragment.showSearchTip(1, true)
                    // The comparison is written as == true, so an unset flag is treated the same
                    // as false.
                    if (ConfigKeys.isAiSearchEnabled == true) {
                        val viewModel = fragment.viewModel
                        val aiSearchStr = searchStr.getSearchStr()
                        val callback = SearchCallbackDispatcher(fragment, searchStr, 0)
                        val handler = viewModel.mainHandler
                        // 延迟2秒请求AI置顶结果，期间有新的输入则取消上一次的请求
                        if (viewModel.aiTopResultRunnable != null) {
                            AppHelper.logInfoTagged("AiTopResultDelay====111")
                            handler.removeCallbacks(viewModel.aiTopResultRunnable!!)
                        }
                        // The keyword is captured now, so the delayed request searches the text
                        // that scheduled it, not the latest query text.
                        val runnable = Runnable { viewModel.getAiTopResult(aiSearchStr, callback) }
                        viewModel.aiTopResultRunnable = runnable
                        handler.postDelayed(runnable, 2000L)
                    }

                    val searchViewModel = fragment.viewModel
                    val keyword = searchStr.getSearchStr()
                    if (!keyword.isNullOrEmpty()) {
                        // The search action is reported to the data platform only once for each
                        // view model, however many keywords follow.
                        if (!searchViewModel.hasReportedSearch) {
                            searchViewModel.hasReportedSearch = true
                            DataPlatformManager.instance.reportMovieAction(30)
                        }
                        searchViewModel.launch(
                            SearchKeywordLoader(searchViewModel, keyword),
                            SearchErrorHandler(),
                            SearchPostTrueLambda(searchViewModel),
                            false
                        )
                    } else {
                        // An empty or null keyword starts no request and clears observers by
                        // posting null.
                        searchViewModel.searchResultsLiveData.postValue(null)
                    }
                }

                3 -> {
                    // A repeated string is skipped, so resubmitting the same text does not reset
                    // the list.
                    if (fragment.queryText != searchStr.getSearchStr()) {
                        fragment.queryText = searchStr.getSearchStr()
                        fragment.showSearchTip(1, false)
                        fragment.showResultState(2)

                        // The pending submit countdown is cancelled before the footer and the list
                        // are cleared, so it cannot act on results that are about to be replaced.
                        fragment.countSubmit?.cancel()
                        fragment.searchAiResultAdapter.removeAllFooterView()
                        fragment.searchAiResultAdapter.setList(null)
                        fragment.viewModel.onSearchTextChanged(searchStr.getSearchStr())
                    }
                }
            }
        }
    }
}
