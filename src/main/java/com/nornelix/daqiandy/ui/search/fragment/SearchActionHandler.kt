/*
 * Runs the search fragment's observer callbacks from a single function object, where kind picks
 * the branch applied to each incoming value. Each branch casts the value to the one type it
 * expects, so a kind must be paired with a matching value, or the cast throws ClassCastException.
 * The branches feed the fragment's adapters and refresh layout: first-page results or the empty
 * state, appended pages, highlighted rows, recommendations, like/dislike feedback and the refresh
 * or load-more finish flags. All state it reads or writes lives on the fragment and its viewModel;
 * the handler keeps none of its own.
 */
package com.nornelix.daqiandy.ui.search.fragment

import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import app.binding.SearchVideoBinding
import app.logging2.AppHelper
import app.text.KeywordHighlighter
import app.util3.AppHelpers
import com.bytedance.sdk.openadsdk.core.SharedHelpers
import com.nornelix.daqiandy.app.AppContextHelper
import com.nornelix.daqiandy.bean.RecycleViewLoadDataBean
import com.hugewaves.vidiwave.R
import kotlinx.coroutines.launch

/**
 * Observer callbacks of [SearchFragment3] (the first commit named them SearchObserverCallback there);
 * [kind] selects which one runs.
 */
class SearchActionHandler(
    private val fragment: SearchFragment3,
    private val kind: Int,
) : Function1<Any?, Unit> {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(e: Any?) {
        when (kind) {
            0 -> {
                val eventType = e as Int
                // The job runs in the fragment's lifecycleScope, so it is cancelled when the
                // fragment's lifecycle is destroyed.
                fragment.lifecycleScope.launch(block = SearchJobRestartLambda(fragment, eventType))
            }
            1 -> {
                // The first page's results, or the failed search's error: that shows the empty state.
                if (e !is List<*>) {
                    fragment.showResultState(0)
                    // searchAdapter is cleared as well as the result state, so its rows from an
                    // earlier search do not stay visible under the empty state.
                    fragment.searchAdapter.setList(null)
                    return
                }
                // State 1 is used for any List, even an empty one, because only a value that is
                // not a List reaches the state 0 branch above.
                fragment.showResultState(1)
                // The result list is shown before the heading; the keyword is a format argument,
                // so String.format prints a '%' in it literally.
                fragment.searchResultAdapter.setList(e as List<Nothing>)
                (fragment.binding as SearchVideoBinding).tvSearch.text = String.format(
                    fragment.getString(R.string.search_relation_film),
                    *arrayOf<Any>(
                        fragment.queryText,
                    )
                )
            }
            2 -> {
                // True ends the current load-more and blocks any further one; false clears that
                // block, so load-more works again after a new search.
                if (e as Boolean) {
                    (fragment.binding as SearchVideoBinding).refreshLayout.finishLoadMoreWithNoMoreData()
                } else {
                    (fragment.binding as SearchVideoBinding).refreshLayout.setNoMoreData(false)
                }
            }
            3 -> {
                val list = e as List<Nothing>
                val adapter = fragment.searchAdapter
                val highLightStartTag = fragment.viewModel.searchResult?.highLightStartTag
                val highLightEndTag = fragment.viewModel.searchResult?.highLightEndTag
                // A null tag leaves the adapter's previous value in place rather than clearing it,
                // so tags from an earlier result carry over when the new result has none.
                if (highLightStartTag != null) {
                    adapter.inner = highLightStartTag
                }
                if (highLightEndTag != null) {
                    adapter.marker = highLightEndTag
                }
                // The tags are assigned before setList, so the new rows bind with the current
                // tags.
                fragment.searchAdapter.setList(list)
            }
            4 -> {
                val bean = fragment.viewModel.searchResult
                // For a null searchResult, isNullOrEmpty is true, so a missing bean or an empty
                // suggestion list skips the branch and leaves the recommendation views as they
                // were.
                if (!bean?.suggestionWords.isNullOrEmpty()) {
                    fragment.updateRecommendVisibility(1)
                    // As in kind 1, the keyword is a format argument, so getString prints a '%' in
                    // it literally.
                    val keyword = fragment.queryText
                    val binding = fragment.binding as SearchVideoBinding
                    binding.tvRecommendTitle.text =
                        fragment.getString(R.string.searc_recommend_results_similar, keyword)
                    // Colors the keyword inside the recommendation hint
                    KeywordHighlighter.highlight(
                        R.color.color_FFE291,
                        ContextCompat.getColor(AppContextHelper.getContext(), R.color.color_92929B),
                        binding.tvRecommendTitle,
                        keyword
                    )
                    fragment.searchRecommendAdapter.setList(bean?.suggestionWords)
                }
            }
            5 -> {
                // The cast only checks that the value is a FrameLayout; the view itself is not
                // used.
                e as FrameLayout
                // Tapping the choice that is already selected only logs, so repeated taps send no
                // duplicate feedback; from state 0 or 2, a like submits true and moves to state 1.
                if (fragment.viewState == 1) {
                    AppHelper.logInfoTagged("aiLikeOrDisLikeState==1===reply")
                } else {
                    fragment.viewModel.submitFeedback(true)
                    // The state is set before updateViewState, so the refreshed view shows the
                    // new choice.
                    fragment.viewState = 1
                    fragment.updateViewState()
                    AppHelpers.showToast(R.string.good, fragment.requireContext())
                }
            }
            6 -> {
                e as FrameLayout
                // This mirrors kind 5 for dislike: from state 0 or 1 it submits false, sets state
                // 2 before updateViewState and shows the not_good toast.
                if (fragment.viewState == 2) {
                    AppHelper.logInfoTagged("aiLikeOrDisLikeState==2===reply")
                } else {
                    fragment.viewModel.submitFeedback(false)
                    fragment.viewState = 2
                    fragment.updateViewState()
                    AppHelpers.showToast(R.string.not_good, fragment.requireContext())
                }
            }
            7 -> {
                val map = e as HashMap<String, Boolean?>
                val refreshLayout = (fragment.binding as SearchVideoBinding).refreshLayout
                // STATE_REFRESH is checked first, so a map that holds both keys is handled as a
                // refresh. The flag is compared with == true, so a null result counts as a
                // failure.
                if (map.containsKey("STATE_REFRESH")) {
                    if (SharedHelpers.logAndGetFlag("STATE_REFRESH===", map["STATE_REFRESH"], map, "STATE_REFRESH") == true) {
                        refreshLayout.finishRefresh(true)
                    } else {
                        // This ends the refresh with no delay and with success false.
                        refreshLayout.finishRefresh(0, false, null)
                    }
                } else if (SharedHelpers.logAndGetFlag("STATE_MORE===", map["STATE_MORE"], map, "STATE_MORE") == true) {
                    refreshLayout.finishLoadMore(true)
                } else {
                    refreshLayout.finishLoadMore(false)
                }
            }
            else -> {
                // Every kind other than 0 to 7 takes this path: the page's data is appended after
                // the existing rows rather than replacing them.
                val bean = e as RecycleViewLoadDataBean<*>
                fragment.searchResultAdapter.addData(bean.data as List<Nothing>)
            }
        }
    }
}
