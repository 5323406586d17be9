/*
 * Unstarted: nothing in the app constructs or calls LiveTvFragmentAction, and it reads LiveTvFragment2.currentCategory, channelAdapter, categoryAdapter, updateChannelView, showMatchList and LiveTvViewModel.loadLiveTvData, which stand
 * nowhere in the tree. It waits here, out of the build, until a screen starts it.
 */
package com.nornelix.daqiandy.ui.livetv.fragment

import app.adapter.CricketHotMatchAdapter
import app.adapter.ScheduleAdapter
import app.analytics.EventTracker
import app.analytics.ParentalControlEvent
import android.content.Intent
import android.view.LayoutInflater
import android.widget.TextView
import com.nornelix.daqiandy.bean.Channel
import com.nornelix.daqiandy.bean.CricketHotMatchBean
import com.nornelix.daqiandy.bean.LiveTvCategory
import com.nornelix.daqiandy.bean.ScheduleBean
import com.nornelix.daqiandy.config.ConfigKeys
import com.nornelix.daqiandy.ui.sportcircketdetail.cricketschedule.CricketScheduleActivity
import com.nornelix.daqiandy.ui.vip.VipPageCallbacks
import com.hugewaves.vidiwave.R
import com.jeremyliao.liveeventbus.LiveEventBus
import logging.LogUtil
import navigation.ActivityLauncher

/**
 * Maps one integer type, fixed at construction, to one reaction of the fragment when invoked with
 * a single untyped value. Each call casts that value to what its branch expects, so a value of
 * another type throws ClassCastException there. The branches reload data through the view model,
 * refill the category, channel, soccer and cricket adapters, and settle the refresh layouts. They
 * also reselect the item saved in the live TV helper under the fragment's tab id and the current
 * category's id. Any type outside 0 to 15 takes the cricket branch.
 */
class LiveTvFragmentAction(val fragment: LiveTvFragment2, val type: Int) : (Any?) -> Unit {
    /**
     * Erasure means the generic casts below check only the outer List or HashMap type at runtime;
     * a wrong element type fails later, when an element is read.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(it: Any?) {
        // type is a val, so an instance runs the same branch on every call; the when yields
        // nothing, and each branch works only through side effects on the fragment.
        when (type) {
            // Opens the cricket schedule screen and ignores the argument; when the fragment is
            // detached, activity is null and nothing happens.
            0 -> {
                val activity = fragment.activity
                if (activity != null) {
                    activity.startActivity(Intent(activity, CricketScheduleActivity::class.java))
                }
            }
            1 -> {
                // The new channel list is stored on the current category first, so the restore
                // loop below reads the same list the adapter now shows.
                val list = it as List<Channel>
                fragment.currentCategory?.channels = list
                fragment.channelAdapter.setList(list)
                fragment.updateChannelView()
                // Clearing the selection before the search leaves nothing selected when the
                // category has no saved id or its saved channel is no longer in the list.
                fragment.channelAdapter.setSelectedPosition(-1)
                // Restore the previously selected channel of this category
                if (fragment.currentCategory?.id != null) {
                    if (fragment.currentCategory?.channels != null) {
                        if (!fragment.currentCategory?.channels!!.isEmpty()) {
                            // hasSelectedId is checked before getSelectedId, so a category that
                            // never had a selection keeps position -1.
                            if (kotlin.jvm.internal.SharedHelpers.liveTvHelper().hasSelectedId(fragment.tabId, fragment.currentCategory!!.id!!)) {
                                val selectedId = kotlin.jvm.internal.SharedHelpers.liveTvHelper().getSelectedId(fragment.tabId, fragment.currentCategory!!.id!!)
                                val size = fragment.currentCategory!!.channels!!.size
                                // The loop does not stop at a hit, so if several channels carry
                                // the saved id the last one stays selected; ids [5, 7, 5] with
                                // saved id 5 select position 2.
                                for (i in 0 until size) {
                                    val id = fragment.currentCategory!!.channels!![i].id
                                    if (id != null && id == selectedId) {
                                        fragment.channelAdapter.setSelectedPosition(i)
                                    }
                                }
                            }
                        }
                    }
                }
            }
            2 -> {
                // The value may be null; only the value 2 hides the match list and reloads the
                // live TV data, while null and any other number are only logged.
                val integer = it as Int?
                LogUtil.d("MAIN_TAB_CLICK====$integer")
                if (integer != null && integer == 2) {
                    fragment.showMatchList(false)
                    val activity = fragment.activity
                    if (activity != null) {
                        fragment.viewModel.loadLiveTvData(activity)
                    }
                }
            }
            3 -> {
                // The list is stored on the current category here and, below, on the category with
                // id 10004 in the category adapter, which can be a different object when another
                // category is current.
                val list = it as List<ScheduleBean>
                fragment.currentCategory?.soccerMatchBeans = list
                val soccerAdapter = fragment.soccerMatchAdapter
                // The previous selection is cleared before the new list arrives, so no stale
                // highlight carries over.
                val previousPosition = soccerAdapter.selectedPosition
                soccerAdapter.selectedPosition = -1
                if (-1 != previousPosition) {
                    soccerAdapter.notifyItemChanged(-1)
                    soccerAdapter.notifyItemChanged(previousPosition)
                }
                // Find the soccer category (id 10004) once and cache its position
                val viewModel = fragment.viewModel
                val data = fragment.categoryAdapter.data
                // A negative cached index means not searched yet; when the search finds nothing it
                // stores -1, so the search runs again on the next update. It runs again too when the
                // category list was replaced and the cached position no longer holds the category.
                var soccerIndex = viewModel.soccerCategoryIndex
                // Example: a cached index of 3 whose entry now has id 10002 fails this check and
                // triggers a fresh scan; getOrNull also covers a cached index beyond the end of a
                // shorter list.
                if (soccerIndex < 0 || data.getOrNull(soccerIndex)?.id != 10004L) {
                    var foundIndex = -1
                    for (i in 0 until data.size) {
                        val id = data[i].id
                        if (id != null && id == 10004L) {
                            foundIndex = i
                            break
                        }
                    }
                    viewModel.soccerCategoryIndex = foundIndex
                    soccerIndex = foundIndex
                }
                // Only a found index gets here; redrawing that single row lets the category show
                // the new matches without rebinding the whole category list.
                if (soccerIndex >= 0) {
                    val category = fragment.categoryAdapter.data[soccerIndex]
                    val id = category.id
                    if (id != null && id == 10004L) {
                        category.soccerMatchBeans = list
                        fragment.categoryAdapter.notifyItemChanged(soccerIndex)
                    }
                }
                // The match adapter is filled after the category row is updated; the saved
                // selection is then matched by matchId, not by position.
                fragment.soccerMatchAdapter.setList(list)
                // Restore the previously selected match of this category
                if (fragment.currentCategory?.id != null) {
                    if (fragment.currentCategory?.soccerMatchBeans != null) {
                        if (!fragment.currentCategory?.soccerMatchBeans!!.isEmpty()) {
                            if (kotlin.jvm.internal.SharedHelpers.liveTvHelper().hasSelectedId(fragment.tabId, fragment.currentCategory!!.id!!)) {
                                val selectedId = kotlin.jvm.internal.SharedHelpers.liveTvHelper().getSelectedId(fragment.tabId, fragment.currentCategory!!.id!!)
                                val size = fragment.currentCategory!!.soccerMatchBeans!!.size
                                for (i in 0 until size) {
                                    // The same saved id per tab and category is compared with
                                    // matchId here and with channel ids in the channel branches,
                                    // so one stored value serves whichever list that category
                                    // shows.
                                    val matchId = fragment.currentCategory!!.soccerMatchBeans!![i].matchId
                                    if (matchId != null && matchId == selectedId) {
                                        val adapter = fragment.soccerMatchAdapter
                                        val oldPosition = adapter.selectedPosition
                                        adapter.selectedPosition = i
                                        // Rows are redrawn only when the selected position
                                        // actually changes, the new row and the old one.
                                        if (i != oldPosition) {
                                            adapter.notifyItemChanged(i)
                                            adapter.notifyItemChanged(oldPosition)
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // Clears the channel selection and reloads, leaving the helper's saved ids and the
            // cricket selection untouched; branch 6 does exactly the same.
            4 -> {
                val activity = fragment.activity
                if (activity != null) {
                    fragment.channelAdapter.setSelectedPosition(-1)
                    fragment.viewModel.loadLiveTvData(activity)
                }
            }
            5 -> {
                val activity = fragment.activity
                if (activity != null) {
                    // Forget the saved selection before reloading
                    val helper = kotlin.jvm.internal.SharedHelpers.liveTvHelper()
                    // -1 is the value branch 9 reads as no saved selection, so after this reload
                    // the first channel of the first category is selected and played.
                    helper.selectedTabId = -1L
                    helper.selectedCategoryId = -1L
                    helper.selectedChannelId = -1L
                    fragment.channelAdapter.setSelectedPosition(-1)
                    fragment.cricketMatchAdapter.setSelectedPosition(-1)
                    fragment.showMatchList(false)
                    fragment.viewModel.loadLiveTvData(activity)
                }
            }
            6 -> {
                val activity = fragment.activity
                if (activity != null) {
                    fragment.channelAdapter.setSelectedPosition(-1)
                    fragment.viewModel.loadLiveTvData(activity)
                }
            }
            7 -> {
                // A STATE_REFRESH key marks a pull-to-refresh result and takes precedence; without
                // it the map is treated as a load-more result.
                val map = it as HashMap<String, Boolean>
                if (map.containsKey("STATE_REFRESH")) {
                    // The call's result is compared with true, so a false or null result takes the
                    // failed-refresh path.
                    if (com.bytedance.sdk.openadsdk.core.SharedHelpers.logAndGetFlag("STATE_REFRESH===", map["STATE_REFRESH"], map, "STATE_REFRESH") == true) {
                        fragment.binding.refreshLayout.finishRefresh(true)
                        // A successful refresh still shows the empty view when the view model
                        // holds no categories.
                        if (fragment.viewModel.categoryList.size > 0) {
                            fragment.showEmptyView(false)
                        } else {
                            fragment.showEmptyView(true)
                        }
                    } else {
                        // A failed refresh shows the empty view even if categories loaded earlier
                        // are still on screen.
                        fragment.binding.refreshLayout.finishRefresh(0, false, null)
                        fragment.showEmptyView(true)
                    }
                } else if (com.bytedance.sdk.openadsdk.core.SharedHelpers.logAndGetFlag("STATE_MORE===", map["STATE_MORE"], map, "STATE_MORE") == true) {
                    fragment.binding.refreshLayout.finishLoadMore(true)
                } else {
                    fragment.binding.refreshLayout.finishLoadMore(false)
                }
            }
            8 -> {
                // true marks that no further pages exist; false clears that mark so loading more
                // works again.
                if (it as Boolean) {
                    fragment.binding.refreshLayout.finishLoadMoreWithNoMoreData()
                } else {
                    fragment.binding.refreshLayout.setNoMoreData(false)
                }
            }
            9 -> {
                // A new category list resets the screen: scroll to the top, show the first
                // category's channels, make it current and decide what to play.
                val list = it as List<LiveTvCategory>
                fragment.categoryAdapter.setList(list)
                fragment.binding.rvCategory.layoutManager?.scrollToPosition(0)
                // emptyViewAdded keeps the empty view from being inflated again on later lists.
                if (!fragment.emptyViewAdded) {
                    fragment.emptyViewAdded = true
                    val view = LayoutInflater.from(fragment.requireContext()).inflate(R.layout.layout_empty, null, false)
                    view.findViewById<TextView>(R.id.tv_content).text = fragment.getString(R.string.history_empty)
                    fragment.categoryAdapter.setEmptyView(view)
                }
                fragment.updateChannelView()
                // This runs before the empty check; firstOrNull hands the adapter null when the
                // list is empty.
                fragment.channelAdapter.setList(list.firstOrNull()?.channels)
                // An empty category list leaves nothing to select or play.
                if (list.isEmpty()) return
                fragment.categoryAdapter.setSelectedPosition(0)
                val category = list[0]
                fragment.currentCategory = category
                // A flagged category stops here with nothing selected or played; a null flag
                // counts as not flagged.
                if (category.parentalControl == true) {
                    fragment.showParentalControl(true)
                } else {
                    fragment.showParentalControl(false)
                    val helper = kotlin.jvm.internal.SharedHelpers.liveTvHelper()
                    androidx.media3.exoplayer.f_2.v("LiveTvHelper===isDefault=====", helper.selectedTabId == -1L)
                    // -1 here means no saved selection, the value branch 5 writes.
                    if (helper.selectedTabId == -1L) {
                        // No saved selection: select and play the first channel
                        fragment.channelAdapter.setSelectedPosition(0)
                        // The nested checks make sure the category id and the first channel id
                        // exist, since saveSelectedId and the event need both as non-null values.
                        if (list[0].id != null) {
                            if ((list[0].channels?.size ?: 0) > 0) {
                                if (list[0].channels?.get(0)?.id != null) {
                                    kotlin.jvm.internal.SharedHelpers.liveTvHelper().saveSelectedId(fragment.tabId, list[0].id!!, list[0].channels?.get(0)?.id!!)
                                    // The event's flag is the category's when it is set (false at
                                    // this point), and falls back to the channel's own flag only
                                    // when the category's is null.
                                    LiveEventBus.get<ParentalControlEvent>("live_tv_select_channel_play").post(
                                        ParentalControlEvent(
                                            list[0].channels?.get(0)?.id!!,
                                            list[0].parentalControl ?: list[0].channels?.get(0)?.parentalControl
                                        )
                                    )
                                }
                            }
                        }
                    } else {
                        fragment.restoreLastSelection()
                    }
                }
            }
            10 -> {
                // Adds a further page of categories after the existing ones; the value must be
                // non-null, or the !! throws.
                val list = it as List<LiveTvCategory>?
                fragment.categoryAdapter.addData(list!!)
            }
            11 -> {
                // Open the rules page of the list currently shown
                if (fragment.binding.rvChannel.adapter is CricketHotMatchAdapter) {
                    EventTracker.trackLiveTvClick(14)
                    if (fragment.activity != null) {
                        val item = ConfigKeys.getCricketRulesConfig()
                        VipPageCallbacks.openWebView(fragment.activity, item.value)
                    }
                } else if (fragment.binding.rvChannel.adapter is ScheduleAdapter) {
                    EventTracker.trackLiveTvClick(17)
                    if (fragment.activity != null) {
                        val item = ConfigKeys.getSoccerRulesConfig()
                        VipPageCallbacks.openWebView(fragment.activity, item.value)
                    }
                }
            }
            12 -> {
                val activity = fragment.activity
                if (activity != null) {
                    // The invoke argument is ignored; nothing is launched while the fragment is
                    // detached.
                    ActivityLauncher.start(activity, null)
                }
            }
            // Same as branch 5 except that the helper's saved ids are kept, so branch 9 restores
            // the last selection after the reload.
            13 -> {
                val activity = fragment.activity
                if (activity != null) {
                    fragment.channelAdapter.setSelectedPosition(-1)
                    fragment.cricketMatchAdapter.setSelectedPosition(-1)
                    fragment.showMatchList(false)
                    fragment.viewModel.loadLiveTvData(activity)
                }
            }
            14 -> {
                // Only true finishes the channel list refresh, with the arguments branch 7 uses
                // for a failed refresh; false leaves it as it is.
                if (it as Boolean) {
                    fragment.binding.channelRefreshLayout.finishRefresh(0, false, null)
                }
            }
            // Identical to branch 1, so both types give a channel list the same handling.
            15 -> {
                val list = it as List<Channel>
                fragment.currentCategory?.channels = list
                fragment.channelAdapter.setList(list)
                fragment.updateChannelView()
                fragment.channelAdapter.setSelectedPosition(-1)
                // Restore the previously selected channel of this category
                if (fragment.currentCategory?.id != null) {
                    if (fragment.currentCategory?.channels != null) {
                        if (!fragment.currentCategory?.channels!!.isEmpty()) {
                            if (kotlin.jvm.internal.SharedHelpers.liveTvHelper().hasSelectedId(fragment.tabId, fragment.currentCategory!!.id!!)) {
                                val selectedId = kotlin.jvm.internal.SharedHelpers.liveTvHelper().getSelectedId(fragment.tabId, fragment.currentCategory!!.id!!)
                                val size = fragment.currentCategory!!.channels!!.size
                                for (i in 0 until size) {
                                    val id = fragment.currentCategory!!.channels!![i].id
                                    if (id != null && id == selectedId) {
                                        fragment.channelAdapter.setSelectedPosition(i)
                                    }
                                }
                            }
                        }
                    }
                }
            }
            else -> {
                // Mirrors branch 3 with id 10003 and cricketCategoryIndex, but does not clear the
                // adapter's selection first and compares the saved id with each match's id rather
                // than a matchId.
                val list = it as List<CricketHotMatchBean>
                fragment.currentCategory?.cricketHotMatchBeans = list
                // Find the cricket category (id 10003) once and cache its position
                val viewModel = fragment.viewModel
                val data = fragment.categoryAdapter.data
                var cricketIndex = viewModel.cricketCategoryIndex
                // A negative cached index, or one that no longer points at id 10003, triggers a
                // new scan, whose result is cached even when it is -1.
                if (cricketIndex < 0 || data.getOrNull(cricketIndex)?.id != 10003L) {
                    var foundIndex = -1
                    for (i in 0 until data.size) {
                        val id = data[i].id
                        if (id != null && id == 10003L) {
                            foundIndex = i
                            break
                        }
                    }
                    viewModel.cricketCategoryIndex = foundIndex
                    cricketIndex = foundIndex
                }
                if (cricketIndex >= 0) {
                    val category = fragment.categoryAdapter.data[cricketIndex]
                    val id = category.id
                    if (id != null && id == 10003L) {
                        category.cricketHotMatchBeans = list
                        fragment.categoryAdapter.notifyItemChanged(cricketIndex)
                    }
                }
                // The adapter receives the full list even when the category list holds no category
                // with id 10003.
                fragment.cricketMatchAdapter.setList(list)
                // Restore the previously selected match of this category
                if (fragment.currentCategory?.id != null) {
                    if (fragment.currentCategory?.cricketHotMatchBeans != null) {
                        if (!fragment.currentCategory?.cricketHotMatchBeans!!.isEmpty()) {
                            if (kotlin.jvm.internal.SharedHelpers.liveTvHelper().hasSelectedId(fragment.tabId, fragment.currentCategory!!.id!!)) {
                                val selectedId = kotlin.jvm.internal.SharedHelpers.liveTvHelper().getSelectedId(fragment.tabId, fragment.currentCategory!!.id!!)
                                val size = fragment.currentCategory!!.cricketHotMatchBeans!!.size
                                // As with channels, the loop continues past a hit, so the last
                                // match carrying the saved id ends up selected.
                                for (i in 0 until size) {
                                    val id = fragment.currentCategory!!.cricketHotMatchBeans!![i].id
                                    if (id != null && id == selectedId) {
                                        fragment.cricketMatchAdapter.setSelectedPosition(i)
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}
