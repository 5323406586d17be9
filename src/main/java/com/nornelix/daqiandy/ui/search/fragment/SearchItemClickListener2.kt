/*
 * Handles the search page's item clicks and its refresh and load more gestures. A refresh or load
 * more changes the view model's paging fields and then calls fetchPage. Type 0 handles clicks on
 * highlight results and any other type opens a character topic.
 */
package com.nornelix.daqiandy.ui.search.fragment

import android.view.View
import app.analytics.SearchEvent
import app.dispatch2.AppUtils
import com.nornelix.daqiandy.bean.HighLightBean
import com.nornelix.daqiandy.bean.SearchWorkerKeyWord
import com.jeremyliao.liveeventbus.LiveEventBus
import navigation.NavHelper

class SearchItemClickListener2(private val fragment: SearchFragment2,
                               private val type: Int) : com.chad.library.adapter.base.listener.OnItemClickListener, com.scwang.smart.refresh.layout.listener.OnRefreshListener,
    com.scwang.smart.refresh.layout.listener.OnLoadMoreListener {

    /**
     * Refresh restarts at page 1. hasMore is set before fetchPage so the fetch sees the mode.
     */
    override fun onRefresh(refreshLayout: com.scwang.smart.refresh.layout.api.RefreshLayout) {
        fragment.viewModel.hasMore = true
        fragment.viewModel.page = 1
        fragment.viewModel.fetchPage()
    }

    override fun onLoadMore(refreshLayout: com.scwang.smart.refresh.layout.api.RefreshLayout) {
        // Load more moves to the next page, so after page 1 the next fetch asks for page 2.
        fragment.viewModel.hasMore = false
        fragment.viewModel.page++
        fragment.viewModel.fetchPage()
    }

    override fun onItemClick(adapter: com.chad.library.adapter.base.BaseQuickAdapter<*, *>, view: View, position: Int) {
        when (type) {
            0 -> {
                fragment.updateEmptyVisibility(1)
                // The loggable flag stays on while the click is handled and is turned off after
                // the search step.
                AppUtils.loggable = true
                val item = fragment.searchAdapter.data[position] as HighLightBean
                fragment.keyword = item.title.toString()
                // The event uses data code 1 and the title, with an empty string when the title is
                // null.
                LiveEventBus.get<SearchEvent>("search_film")
                    .post(SearchEvent(1, item.title ?: ""))
                fragment.activity?.let {
                    // The worker is looked up at the clicked position in movieWorkers, and a
                    // search is started only when that worker has an id.
                    val worker = fragment.viewModel.searchResult?.movieWorkers?.get(position)
                    if (worker?.id != null) {
                        fragment.viewModel.search(
                            it,
                            worker.title
                        )
                    }
                    AppUtils.loggable = false
                }
            }

            else -> {
                fragment.activity?.let {
                    NavHelper.openCharacterTopic(
                        it,
                        (fragment.characterAdapter!!.data[position] as SearchWorkerKeyWord).id
                    )
                }
            }
        }
    }
}
