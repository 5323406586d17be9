/*
 * Runs one of two setup routines on a CricketContentActivity, chosen by mode. Mode 0 picks the
 * opening tab, and every other mode sets up and starts the live line list. The live path turns off
 * app bar scrolling and posts a head event keyed by the episode id. It then marks the view model
 * live, starts polling, installs a horizontal adapter over the cached lines and plays the first
 * one. Both paths cast activity.binding to CricketDetailBinding, so any other binding type throws.
 */
package com.nornelix.daqiandy.ui.sportcircketdetail

import app.adapter.SelectableListAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import app.common.CoreUtils
import app.binding.CricketDetailBinding
import app.analytics.TypeEvent
import app.util3.RecyclerUtils
import com.nornelix.daqiandy.ui.language.frg.CallbackDispatcher
import com.nornelix.daqiandy.utils.SpacingItemDecoration
import com.google.android.material.appbar.AppBarLayout
import com.hugewaves.vidiwave.R
import com.jeremyliao.liveeventbus.LiveEventBus

class CricketContentSetupRunnable(
    private val activity: CricketContentActivity,
    private val mode: Int
) :
    Runnable {
    override fun run() {
        // Only 0 is told apart here; any other value, negative ones included, takes the live-list
        // branch.
        when (mode) {
            0 -> {
                val cricketDetailBinding = activity.binding as CricketDetailBinding
                if (activity.showChat) {
                    // The current tab, magic indicator, pager indicator and view pager are all
                    // moved to the same index so they stay in step; passing false to
                    // setCurrentItem jumps without a page animation.
                    activity.currentTab = 2
                    cricketDetailBinding.magicIndicator.onPageSelected(
                        2
                    )
                    activity.pagerIndicator?.animateTo(0, 2, 0L)
                    cricketDetailBinding.viewPager.setCurrentItem(2, false)
                } else {
                    // Without the chat flag the screen opens on tab 0 instead of the chat tab 2.
                    activity.currentTab = 0
                    cricketDetailBinding.magicIndicator.onPageSelected(
                        0
                    )
                    activity.pagerIndicator?.animateTo(0, 0, 0L)
                    cricketDetailBinding.viewPager.setCurrentItem(0, false)
                }
            }

            else -> {
                val binding = activity.binding as CricketDetailBinding
                val viewModel = activity.viewModel
                activity.showContentForState(0)
                val child = binding.appBarLayout.getChildAt(0)
                val layoutParams = child.layoutParams as AppBarLayout.LayoutParams
                // Scroll flags of 0 keep the first app bar child from collapsing while content
                // scrolls, and assigning the params back is what applies the change.
                layoutParams.scrollFlags = 0
                child.layoutParams = layoutParams
                val list = viewModel.cachedList
                // A null list or one with a single line gives TypeEvent(2), and more than one line
                // gives TypeEvent(1); for example 3 lines post TypeEvent(1).
                val typeEvent = if (list != null && list.size > 1) TypeEvent(1) else TypeEvent(2)
                LiveEventBus.get<Any>("sport_cricket_head_${viewModel.episodeId}").post(
                    typeEvent
                )
                viewModel.isLive = true
                viewModel.startPolling()
                // The adapter is given its own ArrayList built from the cached lines, or an empty
                // one when the cache is null.
                var adapter = SelectableListAdapter(
                    R.layout.rlv_cricket_detail_line_item,
                    ArrayList<Any>(viewModel.cachedList ?: emptyList()),
                    2
                )
                // The adapter starts with no selection, and position 0 is selected further down
                // once the list is attached.
                adapter.selectedPosition = -1
                activity.playerHelper = adapter
                binding.rlvLine.setAdapter(activity.playerHelper)
                binding.rlvLine.setLayoutManager(LinearLayoutManager(activity, 0, false))
                // These are horizontal and vertical spacings of 18 and 5 density-scaled pixels,
                // truncated by toInt; at density 2.75 they come to 49 and 13.
                val applyDimension = (activity.getResources().getDisplayMetrics()
                    .density * 18).toInt()
                val density = (activity.getResources().getDisplayMetrics()
                    .density * 5).toInt()
                val recyclerView = binding.rlvLine
                RecyclerUtils.addItemDecoration(
                    recyclerView,
                    SpacingItemDecoration(applyDimension, density)
                )
                val adapter2 = activity.playerHelper
                if (adapter2 != null) {
                    CoreUtils.setThrottledLongClick(adapter2, CallbackDispatcher(activity, 14))
                }
                val list2 = viewModel.cachedList
                // This follows the same rule as the head event: the line row is shown (0) only for
                // more than one line and is otherwise gone (8).
                if (list2 != null && list2.size > 1) {
                    binding.rlvLine.setVisibility(0)
                } else {
                    binding.rlvLine.setVisibility(8)
                }
                activity.pendingTab = 0
                val str2 = activity.playerHelper
                if (str2 != null) {
                    // The first line is marked selected and the whole list is redrawn so the
                    // highlight appears.
                    str2.selectedPosition = 0
                    str2.notifyDataSetChanged()
                }
                // The player's video listener is set before playback starts, so it receives events
                // from the first stream.
                activity.player.jzVideoListener = activity.tabSwitchListener
                val list3 = viewModel.cachedList
                if (list3 != null) {
                    // Only the first cached line is played automatically, and it is kept as the
                    // activity's liveBean.
                    val liveBean = list3.get(0)
                    if (liveBean != null) {
                        activity.liveBean = liveBean
                        activity.playLiveStream(liveBean, false)
                    }
                }
            }
        }
    }
}
