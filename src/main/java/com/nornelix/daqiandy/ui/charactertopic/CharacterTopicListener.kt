/*
 * Connects the refresh layout and list taps of CharacterTopicActivity to its view model. Refresh
 * and load-more set the page and the refresh flag before calling loadWorks, and a tap opens the
 * tapped work.
 */
package com.nornelix.daqiandy.ui.charactertopic

import android.view.View
import com.nornelix.daqiandy.bean.WorksBean
import com.nornelix.daqiandy.ui.filmdetail.VideoContentLauncher
import navigation.NavHelper

class CharacterTopicListener(
    private val activity: CharacterTopicActivity,
) : com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener, com.scwang.smart.refresh.layout.listener.OnRefreshListener, com.scwang.smart.refresh.layout.listener.OnLoadMoreListener, com.chad.library.adapter.base.listener.OnItemClickListener {

    override fun onRefresh(refreshLayout: com.scwang.smart.refresh.layout.api.RefreshLayout) {
        activity.viewModel.isRefresh = true
        activity.viewModel.page = 1
        activity.viewModel.loadWorks()
    }

    /**
     * Load-more asks for the next page, so page 3 becomes 4, while a refresh resets the page to 1.
     */
    override fun onLoadMore(refreshLayout: com.scwang.smart.refresh.layout.api.RefreshLayout) {
        activity.viewModel.isRefresh = false
        activity.viewModel.page = activity.viewModel.page.plus(1)
        activity.viewModel.loadWorks()
    }

    override fun onItemClick(adapter: com.chad.library.adapter.base.BaseQuickAdapter<*, *>, view: View, position: Int) {
        // position indexes viewModel.works rather than the adapter. A movieType of 4 opens the
        // short-video player instead of the video page.
        val info = activity.viewModel.works[position] as WorksBean
        if (info.movieType == 4) {
            NavHelper.openShortVideo(activity, info.id)
            return
        }
        VideoContentLauncher.startVideoActivity(
            activity,
            info.id,
            inputType = "420"
        )
    }
}
