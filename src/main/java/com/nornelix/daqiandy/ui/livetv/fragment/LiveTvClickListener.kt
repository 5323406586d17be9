/*
 * Routes the live TV list's gestures to the fragment's view model. Pull-to-refresh reloads,
 * load-more requests the next page, and tapping an item child opens that category's channel screen
 * and records the tap.
 */
package com.nornelix.daqiandy.ui.livetv.fragment

import android.content.Context
import android.view.View
import app.analytics.EventTracker
import com.nornelix.daqiandy.bean.LiveTvCategory
import com.nornelix.daqiandy.ui.channel.ChannelActivity

class LiveTvClickListener(val fragment: LiveTvFragment) :
    com.scwang.smart.refresh.layout.listener.OnRefreshListener,
    com.scwang.smart.refresh.layout.listener.OnLoadMoreListener,
    com.chad.library.adapter.base.listener.OnItemChildClickListener {

    override fun onItemChildClick(adapter: com.chad.library.adapter.base.BaseQuickAdapter<*, *>, view: View, position: Int) {
        val viewModel = fragment.viewModel
        val context: Context = fragment.requireContext()
        // position indexes the adapter's data directly, and an item that is not a LiveTvCategory
        // throws ClassCastException.
        val category = fragment.liveTvAdapter.data[position] as LiveTvCategory
        val id = category.id
        if (id != null) {
            // A category without an id opens nothing, though its name may still be tracked. A
            // missing name becomes an empty title.
            ChannelActivity.start(context, category.name ?: "", id.toLong())
        }
        val name = category.name
        if (name != null) {
            EventTracker.trackLiveTvClick(2, name)
        }
    }

    override fun onRefresh(refreshLayout: com.scwang.smart.refresh.layout.api.RefreshLayout) {
        val viewModel = fragment.viewModel
        val context: Context = fragment.requireContext()
        viewModel.reload(context)
    }

    override fun onLoadMore(refreshLayout: com.scwang.smart.refresh.layout.api.RefreshLayout) {
        val viewModel = fragment.viewModel
        val context: Context = fragment.requireContext()
        viewModel.hasMore = false
        // The page is increased before loading, so a view model on page 1 requests page 2.
        viewModel.page++
        viewModel.loadPage(viewModel.categoryId, context)
    }
}
