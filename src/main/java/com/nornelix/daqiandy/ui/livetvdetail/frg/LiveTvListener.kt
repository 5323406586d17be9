/*
 * Handles the three list gestures for LiveTvDetailFragment, reaching through it to the shared view
 * model and adapter. Refresh and load-more set the view model's paging fields before calling
 * loadChannels, which reads them. A click posts the chosen channel on the event bus.
 */
package com.nornelix.daqiandy.ui.livetvdetail.frg

import android.view.View
import app.analytics.ChannelEvent
import com.nornelix.daqiandy.bean.Channel
import com.jeremyliao.liveeventbus.LiveEventBus
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener

class LiveTvListener(private val fragment: LiveTvDetailFragment) : OnRefreshListener,
    OnLoadMoreListener, OnItemClickListener {
    override fun onRefresh(refreshLayout: RefreshLayout) {
        val viewModel = fragment.viewModel
        val context = fragment.requireContext()
        viewModel.isRefreshing = true
        // Resetting to page 1 with isRefreshing true makes the result replace channelList instead
        // of appending to it.
        viewModel.currentPage = 1
        viewModel.loadChannels(viewModel.categoryId, context)
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        val viewModel = fragment.viewModel
        val context = fragment.requireContext()
        viewModel.isRefreshing = false
        // The page is raised before the request; the view model lowers it again if that page fails
        // or comes back empty.
        viewModel.currentPage++
        viewModel.loadChannels(viewModel.categoryId, context)
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val context = fragment.requireContext()
        val channel = fragment.liveTvAdapter.data[position] as Channel
        // Subscribers to this key receive the channel at the clicked position in the adapter's
        // current data.
        LiveEventBus.get<ChannelEvent>("live_tv_select_channel")
            .post(ChannelEvent(channel))
    }
}
