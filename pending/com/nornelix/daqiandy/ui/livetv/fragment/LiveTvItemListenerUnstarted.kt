/*
 * Unstarted: nothing in the app constructs or calls LiveTvItemListener, and it reads LiveTvFragment2.cricketHotAdapter, channelRightAdapter and the RefreshListener/LoadMoreListener types, which stand
 * nowhere in the tree. It waits here, out of the build, until a screen starts it.
 */
package com.nornelix.daqiandy.ui.livetv.fragment

import com.chad.library.adapter.base.BaseQuickAdapter as RecyclerAdapter
import app.analytics.EventTracker
import android.view.View
import com.nornelix.daqiandy.bean.CricketHotMatchBean
import com.nornelix.daqiandy.bean.ScheduleBean
import com.nornelix.daqiandy.ui.filmdetail.QrCodePermissionHandler
import com.nornelix.daqiandy.ui.homepage.PermissionRequestCallback
import com.nornelix.daqiandy.ui.sportcircketdetail.CricketContentActivity
import com.nornelix.daqiandy.ui.sportlive.SportLiveTVNewActivity
import com.hugewaves.vidiwave.R
import com.chad.library.adapter.base.listener.OnItemChildClickListener as ClickListener
import permissions.dispatcher.PermissionUtils
import refresh.ContentLayoutHolder
import refreshlistener.LoadMoreListener
import refreshlistener.RefreshListener

/**
 * Acts as refresh, load-more and child-click listener for one list of LiveTvFragment2. For clicks,
 * type 2 means the cricket hot-match list and any other value the soccer schedule list. For
 * refresh, type 0 reloads the channel page and any other value reloads by the selected category.
 */
class LiveTvItemListener(
    val fragment: LiveTvFragment2,
    val type: Int
) : RefreshListener, LoadMoreListener,
    ClickListener {
    /**
     * Handles taps on a row's match-detail area, which opens the match screen, and on its remind
     * button, which sets a reminder after checking permissions; other view ids fall through and do
     * nothing.
     */
    override fun onItemChildClick(adapter: RecyclerAdapter<*, *>, view: View, position: Int) {

        when (type) {
            2 -> {
                when (view.id) {
                    R.id.ll_match_detail -> {
                        // Guards against a stale position, e.g. position 5 with 5 items does
                        // nothing; the tracking call sits inside the check, so nothing is logged
                        // for a bad position.
                        if (fragment.cricketHotAdapter.data.size > position && position >= 0) {
                            val item = fragment.cricketHotAdapter.data[position] as CricketHotMatchBean
                            EventTracker.trackLiveTvClick(13, null, null, item.id)
                            fragment.activity?.let { activity ->
                                CricketContentActivity.start(activity, item.id)
                            }
                        }
                    }

                    // The click is tracked before the index check, so it is logged even when the
                    // position turns out invalid.
                    R.id.ct_remind -> {
                        EventTracker.trackLiveTvClick(20, null, null, null)
                        if (position !in fragment.cricketHotAdapter.data.indices) return
                        // remindCricketMatch takes no argument, so the chosen match and position
                        // are stored on the fragment first, whichever permission branch follows.
                        fragment.selectedCricketMatch = fragment.cricketHotAdapter.data[position] as CricketHotMatchBean
                        fragment.selectedPosition = position
                        val activity = fragment.requireActivity()
                        val permissions = LiveTvPermissions.cricketRemindPermissions
                        // Three outcomes: if already granted, remind now; if a rationale is due,
                        // show the fragment's explanation with QrCodePermissionHandler; otherwise
                        // ask the system directly with request code 8.
                        if (PermissionUtils.hasSelfPermissions(activity, *permissions)) {
                            fragment.remindCricketMatch()
                        } else if (PermissionUtils.shouldShowRequestPermissionRationale(fragment, *permissions)) {
                            fragment.showPermissionRequest(QrCodePermissionHandler(fragment))
                        } else {
                            fragment.requestPermissions(permissions, 8)
                        }
                    }
                }
            }
            else -> {
                when (view.id) {

                    R.id.ll_match_detail -> {
                        EventTracker.trackLiveTvClick(16, null, null, null)
                        // Unlike the cricket branch, the tracking call comes before the bounds
                        // check.
                        if (fragment.soccerAdapter.data.size > position && position >= 0) {
                            val item = fragment.soccerAdapter.data[position] as ScheduleBean
                            // The live screen opens only while attached and when the match has an
                            // id; a row with a null matchId is ignored silently.
                            if (fragment.activity != null && item.matchId != null) {
                                SportLiveTVNewActivity.start(
                                    fragment.requireActivity(),
                                    item.matchId!!,
                                    2,
                                    0
                                )
                            }
                        }
                    }

                    // Same flow as the cricket reminder, but with the schedule permission set,
                    // remindSoccerMatch, PermissionRequestCallback as the rationale handler and
                    // request code 9.
                    R.id.ct_remind -> {
                        EventTracker.trackLiveTvClick(19, null, null, null)
                        if (position !in fragment.soccerAdapter.data.indices) return
                        fragment.selectedSoccerMatch = fragment.soccerAdapter.data[position] as ScheduleBean
                        fragment.selectedPosition = position
                        val activity = fragment.requireActivity()
                        val permissions = LiveTvPermissions.scheduleRemindPermissions
                        if (PermissionUtils.hasSelfPermissions(activity, *permissions)) {
                            fragment.remindSoccerMatch()
                        } else if (PermissionUtils.shouldShowRequestPermissionRationale(fragment, *permissions)) {
                            fragment.showPermissionRequest(PermissionRequestCallback(fragment))
                        } else {
                            fragment.requestPermissions(permissions, 9)
                        }
                    }
                }
            }
        }
    }

    /**
     * Pull-to-refresh dispatcher; each branch only asks the view model to load again and does
     * nothing further here.
     */
    override fun onRefresh(refreshLayout: ContentLayoutHolder) {
        when (type) {
            0 -> {
                fragment.activity?.let {
                    // The right-hand selection is cleared to -1, then reload resets page to 1 and
                    // hasMore to true and loads the view model's current categoryId; nothing
                    // happens while detached.
                    fragment.channelRightAdapter.setSelectedPosition(-1)
                    fragment.viewModel.reload(it)
                }
            }
            else -> {
                // Routes by the selected category's id, e.g. 1001 loads hot matches and 1002
                // parental channels; with no selected category the id is null, the else branch's
                // let skips, and the refresh does nothing.
                when(fragment.selectedCategory?.id) {
                    1002L -> {
                        fragment.activity?.let {
                            fragment.viewModel.loadParentalChannels(it)
                        }
                    }
                    1001L -> {
                        fragment.activity?.let {
                            fragment.viewModel.loadHotMatches(it)
                        }
                    }
                    // These two loads take no activity, so they run even while detached.
                    10003L -> {
                        fragment.viewModel.loadFavoriteChannels()
                    }
                    10004L -> {
                        fragment.viewModel.loadSchedules()
                    }
                    else -> {
                        // Any other non-null id loads that category's channels.
                        fragment.selectedCategory?.id?.let { categoryId ->
                            fragment.viewModel.loadChannelsByCategory(categoryId)
                        }
                    }
                }
            }
        }
    }

    /**
     * Advances paging, e.g. page 1 to 2, and clears hasMore before asking loadPage for the next
     * page of the current categoryId; loadPage takes no page argument and hands the view model to
     * its loader. Does nothing while detached.
     */
    override fun onLoadMore(refreshLayout: ContentLayoutHolder) {
        fragment.activity?.let {
            val viewModel = fragment.viewModel
            viewModel.hasMore = false
            viewModel.page++
            viewModel.loadPage(viewModel.categoryId, it)
        }
    }
}
