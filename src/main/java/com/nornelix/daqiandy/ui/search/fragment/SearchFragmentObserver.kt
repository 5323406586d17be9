/*
 * Handles the LiveData values of the search page, with the constructor's type code choosing how
 * each value is cast and applied. Code 0 fills the highlight adapter, code 1 ends the refresh or
 * load more, codes 2 and 3 update the character list, and any other code sets the no more data
 * state.
 */
package com.nornelix.daqiandy.ui.search.fragment

import app.logging2.AppHelper
import com.nornelix.daqiandy.bean.HighLightBean
import com.nornelix.daqiandy.bean.RecycleViewLoadDataBean
import com.nornelix.daqiandy.bean.SearchWorkerKeyWord
import com.hugewaves.vidiwave.R

/**
 * 搜索页LiveData的各状态监听.
 */
class SearchFragmentObserver(
    private val fragment: SearchFragment2,
    private val type: Int
) : Function1<Any?, Unit> {
    override fun invoke(it: Any?) {
        when (type) {
            0 -> {
                it as List<HighLightBean>
                val mAdapter = fragment.searchAdapter
                val startTag = fragment.viewModel.searchResult?.highLightStartTag
                val endTag = fragment.viewModel.searchResult?.highLightEndTag
                // A null tag keeps the adapter's current marker instead of clearing it.
                if (null != startTag) mAdapter.inner = startTag
                if (null != endTag) mAdapter.marker = endTag
                mAdapter.setList(it)
            }
            1 -> {
                it as HashMap<String, Any?>
                // Maps that contain STATE_REFRESH are treated as refresh results, and all other
                // maps as load more results; a missing or non-true value counts as a failure.
                if (it.containsKey("STATE_REFRESH")) {
                    AppHelper.logInfoTagged("STATE_REFRESH===${it["STATE_REFRESH"]}")
                    if (it["STATE_REFRESH"] == true) {
                        fragment.binding.refreshLayout.finishRefresh(true)
                    } else {
                        fragment.binding.refreshLayout.finishRefresh(0, false, null)
                    }
                } else {
                    AppHelper.logInfoTagged("STATE_MORE===${it["STATE_MORE"]}")
                    if (it["STATE_MORE"] == true) {
                        fragment.binding.refreshLayout.finishLoadMore(true)
                    } else {
                        fragment.binding.refreshLayout.finishLoadMore(false)
                    }
                }
            }
            2 -> {
                it as RecycleViewLoadDataBean<MutableList<SearchWorkerKeyWord>>
                fragment.characterAdapter?.setList(it.data)
                // The whole list is replaced and then the single row at position is redrawn.
                fragment.characterAdapter?.notifyItemChanged(it.position)
            }
            3 -> {
                it as List<SearchWorkerKeyWord>
                fragment.updateEmptyVisibility(1)
                fragment.characterAdapter?.setList(it)
                // The keyword is a format argument, not the pattern, so String.format shows it
                // literally, e.g. "50%" displays as "50%".
                val keyword = fragment.keyword
                fragment.binding.tvSearch.text =
                    String.format(fragment.getString(R.string.search_relation_film), keyword)
            }
            else -> {
                // True ends paging with no more data, and false turns loading more back on.
                it as Boolean
                if (it) {
                    fragment.binding.refreshLayout.finishLoadMoreWithNoMoreData()
                } else {
                    fragment.binding.refreshLayout.setNoMoreData(false)
                }
            }
        }
    }
}
