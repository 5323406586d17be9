/*
 * Handles subscribe-button taps, item taps, pull-to-refresh and load-more for SportTypeFragment,
 * reading the fragment's view model on each call. Refresh and load-more differ only in the page
 * they set and the view model call they make.
 */
package com.nornelix.daqiandy.ui.sporttype

import app.analytics.EventTracker
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter as RecyclerAdapter
import com.nornelix.daqiandy.bean.ScheduleBean
import com.nornelix.daqiandy.requestBody.SportSubscribeBody
import com.hugewaves.vidiwave.R
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.chad.library.adapter.base.listener.OnItemChildClickListener as ChildViewClickListener
import com.chad.library.adapter.base.listener.OnItemClickListener as ItemClickListener
import app.login.LoginViewModel
import app.util.AppUtils.Companion.startSportLiveActivity
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener as LoadMoreListener
import com.scwang.smart.refresh.layout.listener.OnRefreshListener as RefreshListener

/**
 * SportTypeFragment 的列表点击、子 view 点击、下拉刷新与加载更多回调。
 */
class SportsItemListener(
    private val fragment: SportTypeFragment
) : ChildViewClickListener, ItemClickListener, RefreshListener, LoadMoreListener {
    /**
     * 子 view 点击: 点击订阅按钮时未登录则弹出登录，否则切换该赛事的订阅状态。
     */
    override fun onItemChildClick(adapter: RecyclerAdapter<*, *>, view: View, position: Int) {
        if (view.id == R.id.ll_sub) {
            val viewModel = fragment.viewModel
            val activity = fragment.requireActivity()
            // Items come from liveAdapter, so position must index that adapter's data, not the
            // data of the adapter that was clicked.
            val items = fragment.liveAdapter?.data
            if (!viewModel.isLogin()) {
                LoginViewModel.showLoginDialog(activity, null)
            } else if (!items.isNullOrEmpty()) {
                val item = items[position] as ScheduleBean
                // Toggles the subscription: a current subStatus of 1 sends 0, while 0, null or any
                // other value sends 1.
                val flag = item.subStatus != 1
                val subStatus = if (flag) 1 else 0
                // Without a matchId no request is made, yet the event below is still logged.
                item.matchId?.let { id ->
                    val dto = SportSubscribeBody(id, subStatus)
                    // The first lambda sends the subscribe request with the position and new
                    // status, the second passes a failure to SportToastLambda, and the third does
                    // nothing.
                    viewModel.launch(
                        { SportSubscribeLambda(viewModel, dto, position, subStatus)() },
                        { SportToastLambda(viewModel)(it) },
                        {}
                    )
                }
                EventTracker.logSportEvent(3, 2)
            }
        }
    }

    override fun onRefresh(layout: RefreshLayout) {
        val viewModel = fragment.viewModel
        viewModel.isRefresh = true
        // Refresh always restarts from page 1 and marks the load as a refresh.
        viewModel.page = 1
        viewModel.loadData()
    }

    override fun onLoadMore(layout: RefreshLayout) {
        val viewModel = fragment.viewModel
        viewModel.isRefresh = false
        // The page is advanced before loadMore, so from page 3 the request is for page 4.
        viewModel.page++
        viewModel.loadMore()
    }

    /**
     * 子项点击: 进行中的赛事打开直播页。
     */
    override fun onItemClick(adapter: RecyclerAdapter<*, *>, view: View, position: Int) {
        val viewModel = fragment.viewModel
        val context = fragment.requireContext()
        // Unlike child clicks, item taps index the view model's scheduleList, and out-of-range
        // positions are skipped.
        val scheduleList = viewModel.scheduleList
        if (scheduleList.size > position) {
            val item = scheduleList[position] as ScheduleBean
            // Only a match with status 1 and both ids set opens the live screen; other taps do
            // nothing.
            if (item.status == 1 && item.matchId != null && item.matchType != null) {
                EventTracker.logSportEvent(3, 1)
                val matchId = item.matchId!!
                val matchType = item.matchType!!
                startSportLiveActivity(
                    context,
                    matchType,
                    matchId
                )
            }
        }
    }
}
