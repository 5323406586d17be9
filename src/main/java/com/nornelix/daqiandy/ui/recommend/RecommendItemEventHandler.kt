/*
 * Turns clicks on recommend feed items and their child views, plus the refresh layout's
 * pull-to-refresh and load-more gestures, into player, view model and analytics calls on the
 * fragment it wraps. Child clicks are told apart by view id: the sound button flips the shared
 * VideoMultiAdapter.isMute flag, the two library buttons call viewModel.toggleLibrary, and the
 * play and replay buttons either restart the fragment's player or open the item through
 * viewModel.openItem. Each child branch logs its own numbered shorts-recommend event. Refresh
 * resets paging and the current position before requesting the list; load more only turns autoplay
 * off first.
 */
package com.nornelix.daqiandy.ui.recommend

import app.adapter.VideoMultiAdapter
import app.analytics.EventTracker as EventLogger
import android.view.View
import androidx.media3.exoplayer.f_2
import com.nornelix.daqiandy.bean.ShortVideoCommendListBean
import com.nornelix.daqiandy.config.AppConfig
import com.nornelix.daqiandy.config.ConfigKeys
import com.hugewaves.vidiwave.R
import app.logging2.AppHelper

class RecommendItemEventHandler(
    val fragment: RecommendFragment,
) : com.chad.library.adapter.base.listener.OnItemChildClickListener, com.chad.library.adapter.base.listener.OnItemClickListener, com.scwang.smart.refresh.layout.listener.OnRefreshListener, com.scwang.smart.refresh.layout.listener.OnLoadMoreListener {

    override fun onItemChildClick(adapter: com.chad.library.adapter.base.BaseQuickAdapter<*, *>, view: View, position: Int) {
        val id = view.id
        val host = fragment
        if (id == R.id.ll_sound) {
            // Persist the new sound setting, then flip the shared mute flag
            val value = if (!VideoMultiAdapter.isMute) 1 else 2
            AppHelper.putIntValue(ConfigKeys.CONFIG_STORE, ConfigKeys.SOUND_MUTE_KEY, value)
            host.jzvdStdRv.setMute(!VideoMultiAdapter.isMute)
            f_2.v("SOUND_MUTE:", VideoMultiAdapter.isMute)
            // The flip must come after setMute and the log, because both read the old flag.
            VideoMultiAdapter.isMute = !VideoMultiAdapter.isMute
            // Rebinds the currently playing item, not the clicked position, with the ITEM_PAYLOAD
            // payload instead of a full rebind.
            adapter.notifyItemChanged(
                host.currentPosition, "ITEM_PAYLOAD"
            )
            // Reads the flag after the flip, so it sends true when the sound is now on.
            EventLogger.logShortsRecommendEvent(3, !VideoMultiAdapter.isMute)
            return
        }
        if (id == R.id.ll_lib) {
            EventLogger.logShortsRecommendEvent(4)
            // With no activity the toggle is skipped, although the event has already been logged.
            host.activity?.let { activity ->
                host.viewModel.toggleLibrary(position, activity)
                return
            }
        } else if (id == R.id.ll_lib1) {
            EventLogger.logShortsRecommendEvent(6)
            host.activity?.let { activity ->
                host.viewModel.toggleLibrary(position, activity)
                return
            }
        } else {
            if (id == R.id.ll_play) {
                val viewModel = host.viewModel
                val requireContext = host.requireContext()
                viewModel.openItem(requireContext, position, true)
                EventLogger.logShortsRecommendEvent(8)
                return
            }
            // Restarts the fragment's player and marks the current item's state as 1; the item at
            // currentPosition must be a ShortVideoCommendListBean for the cast to pass.
            if (id == R.id.ll_replay) {
                host.jzvdStdRv.startVideo()
                val shortVideoCommendListBean =
                    host.recommendAdapter.data[host.currentPosition] as ShortVideoCommendListBean
                shortVideoCommendListBean.state = 1
                host.recommendAdapter.notifyItemChanged(host.currentPosition, "ITEM_PAYLOAD")
                EventLogger.logShortsRecommendEvent(7)
                return
            }
            if (id == R.id.ctl_replay) {
                val viewModel2 = host.viewModel
                val requireContext2 = host.requireContext()
                viewModel2.openItem(requireContext2, position, false)
                EventLogger.logShortsRecommendEvent(9)
            }
        }
    }

    override fun onRefresh(holder: com.scwang.smart.refresh.layout.api.RefreshLayout) {
        fragment.activity?.let { activity ->
            fragment.currentPosition = -1
            val viewModel = fragment.viewModel
            viewModel.autoPlayEnabled = true
            viewModel.pageNumber = 1
            viewModel.currentPosition = -1
            viewModel.requestCommendList(activity)
        }
    }

    override fun onLoadMore(holder: com.scwang.smart.refresh.layout.api.RefreshLayout) {
        fragment.activity?.let { activity ->
            val viewModel = fragment.viewModel
            viewModel.autoPlayEnabled = false
            viewModel.requestCommendList(activity)
        }
    }

    override fun onItemClick(adapter: com.chad.library.adapter.base.BaseQuickAdapter<*, *>, view: View, position: Int) {
        val viewModel = fragment.viewModel
        val requireContext = fragment.requireContext()
        viewModel.openItem(requireContext, position, false)
    }
}
