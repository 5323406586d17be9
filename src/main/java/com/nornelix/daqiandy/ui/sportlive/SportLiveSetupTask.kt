/*
 * Runs one of two setup steps for SportLiveTVNewActivity, chosen by type: 0 selects the opening
 * tab, and any other value switches the screen into playback mode. Playback setup pins the app bar
 * and tells the match header how many lines exist. It then starts the view model's refresh timer,
 * builds the horizontal line list and starts the first line.
 */
package com.nornelix.daqiandy.ui.sportlive

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.adapter.PlayLineAdapter
import app.analytics.TypeEvent
import app.common.CoreUtils
import com.nornelix.daqiandy.ui.language.frg.CallbackDispatcher
import app.util3.RecyclerUtils
import com.google.android.material.appbar.AppBarLayout
import com.nornelix.daqiandy.utils.SpacingItemDecoration
import com.jeremyliao.liveeventbus.LiveEventBus

class SportLiveSetupTask(private val activity: SportLiveTVNewActivity, private val type: Int) : Runnable {
    override fun run() {
        when (type) {
            0 -> {
                // With showChatView, currentTab, the tab row, the indicator and the pager all move
                // to page 2; otherwise they all move to page 0.
                if (activity.showChatView) {
                    activity.currentTab = 2
                    activity.binding.miDetailTitleTabs.onPageSelected(2)
                    activity.indicator?.animateTo(0, 2, 0)
                    activity.binding.viewPager.setCurrentItem(2, false)
                } else {
                    activity.currentTab = 0
                    activity.binding.miDetailTitleTabs.onPageSelected(0)
                    activity.indicator?.animateTo(0, 0, 0)
                    activity.binding.viewPager.setCurrentItem(0, false)
                }
            }
            //播放
            else -> {
                activity.binding.ctPlay.visibility = View.VISIBLE
                activity.binding.ctlCover.visibility = View.GONE
                val viewOffset =
                    activity.binding.appBarLayout.getChildAt(0)
                val params =
                    viewOffset.layoutParams as AppBarLayout.LayoutParams
                // SCROLL_FLAG_NO_SCROLL keeps the app bar's first child from scrolling away, and
                // reassigning layoutParams applies the change.
                params.scrollFlags = AppBarLayout.LayoutParams.SCROLL_FLAG_NO_SCROLL
                viewOffset.layoutParams = params

                // This local type shadows the constructor's type: it is 1 when the match has more
                // than one play line and 2 otherwise, so three lines post 1 and one or none post
                // 2. The event key is tied to matchId.
                val type = if ((activity.viewModel.scheduleDetail?.playInfos?.size ?: 0) > 1) 1 else 2
                LiveEventBus.get<TypeEvent>(
                    "sport_cricket_head_" + activity.viewModel.matchId
                ).post(TypeEvent(type))
                activity.viewModel.isTimerEnabled = true
                activity.viewModel.startRefreshTimer()

                // A new empty adapter is created on each run; its items are set from playInfos
                // further down.
                activity.lineAdapter = PlayLineAdapter(arrayListOf())
                val linearLayoutManager = LinearLayoutManager(activity)
                linearLayoutManager.orientation = LinearLayoutManager.HORIZONTAL
                activity.binding.rlvLine.layoutManager = linearLayoutManager
                // Spacing is given in dp and converted to pixels; for example, at density 2.0 it
                // gives 36 and 10 px.
                RecyclerUtils.addItemDecoration(activity.binding.rlvLine,
                    SpacingItemDecoration(
                        (18 * activity.resources.displayMetrics.density).toInt(),
                        (5 * activity.resources.displayMetrics.density).toInt()
                    )
                )
                activity.binding.rlvLine.adapter = activity.lineAdapter
                activity.lineAdapter?.let { adapter ->
                    CoreUtils.setThrottledLongClick(adapter, CallbackDispatcher(activity, 16))
                }
                val playInfoCount = activity.viewModel.scheduleDetail?.playInfos?.size ?: 0
                // The line row is shown only when there is more than one line to choose from.
                if (playInfoCount > 1) {
                    activity.binding.rlvLine.visibility = View.VISIBLE
                } else {
                    activity.binding.rlvLine.visibility = View.GONE
                }

                activity.viewModel.scheduleDetail?.playInfos?.let { activity.lineAdapter?.setList(it) }
                // Selection is reset to the first line before the listener is attached, matching
                // the line passed to loadPlayOrFetch below.
                activity.selectedPosition = 0
                activity.lineAdapter?.setSelectedPosition(0)
                activity.player.jzVideoListener = activity.playerListener
                activity.viewModel.scheduleDetail?.playInfos?.firstOrNull()?.let { activity.loadPlayOrFetch(it) }
            }
        }
    }
}
