/*
 * Turns grid gestures into view-model changes: refresh and load-more set the refresh flag and
 * page, then call loadChannels with the stored category id, and item clicks open the tapped
 * channel's detail screen.
 */
package com.nornelix.daqiandy.ui.channel

import android.view.View
import com.nornelix.daqiandy.bean.Channel
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener as d_2
import com.scwang.smart.refresh.layout.listener.OnRefreshListener as e_2
import com.chad.library.adapter.base.BaseQuickAdapter
import navigation.LiveTvNavigator
import com.chad.library.adapter.base.listener.OnItemClickListener

/**
 * Refresh, load-more and item-click callbacks for [ChannelActivity].
 */
class ChannelListListener(private val mActivity: ChannelActivity) :
e_2, d_2, OnItemClickListener {

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        mActivity.viewModel.apply {
            // Casts the adapter's row at position to Channel; a row with a null id opens nothing.
            val item = mActivity.channelAdapter.data[position] as Channel
            item.id?.let {
                LiveTvNavigator.openDetail(channelId = it.toLong(), activity = mActivity)
            }

        }
    }

    override fun onRefresh(layout: com.scwang.smart.refresh.layout.api.RefreshLayout) {
        mActivity.viewModel.apply {
            refresh = true
            // Resets to page 1 so a refresh reloads from the start, while load-more instead
            // advances from the current page, for example from 1 to 2.
            page = 1
            loadChannels(categoryId,mActivity)
        }
    }

    override fun onLoadMore(layout: com.scwang.smart.refresh.layout.api.RefreshLayout) {
        mActivity.viewModel.apply {
            refresh = false
            page++
            loadChannels(categoryId,mActivity)
        }
    }
}
