/*
 * Turns callbacks from the live-match screen into actions on the activity, with the action chosen
 * by the index the dispatcher was built with. Index 0 takes a schedule, shows the panel for its
 * status, and keeps one 10-second refresh timer in the view model while a match is playing or
 * upcoming. On the first delivery it also builds the tab titles, the page fragments, the indicator
 * and the pager. Index 1 refreshes the play list, and index 2 gates an action behind membership or
 * an ad check. Indexes 3 to 5 close the activity, and any other index shares.
 */
package com.nornelix.daqiandy.ui.sportlive

import app.analytics.EventTracker
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.nornelix.base.base.BaseViewModel
import com.nornelix.daqiandy.bean.PlayInfo
import com.nornelix.daqiandy.bean.ScheduleBean
import com.nornelix.daqiandy.dataplatform.DataPlatformManager
import com.nornelix.daqiandy.ui.charactertopic.CharacterTopicTask
import com.nornelix.daqiandy.ui.download.MagicIndicatorPageListener
import com.nornelix.daqiandy.ui.download.TabIndicatorAdapter
import com.nornelix.daqiandy.ui.sportcircketdetail.AdGateCallback
import com.nornelix.daqiandy.ui.sportcircketdetail.frg.CricketDetailFragment
import com.nornelix.daqiandy.ui.sportlive.fragment.SportCommentFragment
import com.nornelix.daqiandy.ui.sportlive.fragment.SportLiveBulletChatFragment
import com.nornelix.daqiandy.ui.sportlive.fragment.SportLiveVideoFragment
import com.nornelix.daqiandy.utils.DateUtils
import com.hugewaves.vidiwave.R
import app.util3.AppHelper
import androidx.fragment.app.Fragment
import app.dispatch.AppHelpers
import com.nornelix.daqiandy.member.VipManager
import kotlin.jvm.internal.Ref
import logging.LogUtil as Logger
import app.pager.FragmentListAdapter
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Timer
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator

/**
 * Each instance is fixed to one caseIndex, so one invoke signature can serve as several different
 * callbacks. The payload is cast to whatever type that case expects.
 */
class SportLiveDispatcher(
    val activity: SportLiveTVNewActivity,
    val caseIndex: Int,
) : Function1<Any?, Unit> {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?) {
        when (caseIndex) {
        0 -> {
            // A null schedule has a null status, so no panel changes. The date and league views
            // are still cleared, and on first load the status counts as 0.
            val scheduleInfo = p1 as ScheduleBean?
            when(scheduleInfo?.status){
                1 -> {//Playing
                    // If a live URL is present, only the panel switches. Otherwise panel 4 shows
                    // both teams' logos, names and scores, with a missing score shown as 0.
                    if (scheduleInfo.isLiveUrl){
                        activity.switchPanel(0)
                    }else{
                        activity.switchPanel(4)
                        activity.binding.apply {
                            AppHelper.loadImage(imgLeft.img, activity, scheduleInfo.homeTeam?.img, R.drawable.ic_sport_default, 56)
                            AppHelper.loadImage(imgRight.img, activity, scheduleInfo.awayTeam?.img, R.drawable.ic_sport_default, 56)
                            tvLeftName.text = scheduleInfo.homeTeam?.name
                            tvRightName.text = scheduleInfo.awayTeam?.name
                            tvLeftLive.text = scheduleInfo.homeScore ?: "0"
                            tvRightLive.text = scheduleInfo.awayScore ?: "0"
                        }
                        val viewModel = activity.viewModel
                        // The null check means only one timer is created. Later playing or
                        // upcoming updates reuse it. It runs SportLiveTimerTask at once and then
                        // every 10000 ms.
                        if (viewModel.refreshTimer == null) {
                            viewModel.refreshTimer = Timer()
                            val task = SportLiveTimerTask(viewModel, 1)
                            viewModel.refreshTask = task
                            viewModel.refreshTimer?.schedule(task, 0L, 10000L)
                        }
                    }
                }
                0 -> {//Upcomming
                    activity.switchPanel(1)
                    activity.binding.apply {
                        AppHelper.loadImage(imgLeftLive.img, activity, scheduleInfo.homeTeam?.img, R.drawable.ic_sport_default, 56)
                        AppHelper.loadImage(imgRightLive.img, activity, scheduleInfo.awayTeam?.img, R.drawable.ic_sport_default, 56)
                        tvLeftUpcomming.text = scheduleInfo.homeTeam?.name
                        tvRightUpcomming.text = scheduleInfo.awayTeam?.name

                        // A start time later today shows the today label before a time such as
                        // 07:30 PM. Any other day shows only the time, and a missing start time
                        // leaves the title empty.
                        val date = scheduleInfo.startTime?.let {
                            if (DateUtils.isSameDay(it, System.currentTimeMillis())) {
                                activity.getString(R.string.cricket_today) + " " + DateUtils.formatTime(
                                    it,
                                    "hh:mm a"
                                )
                            } else {
                                DateUtils.formatTime(it, "hh:mm a")
                            }
                        } ?: ""
                        tvTitleUpcomming.text = date
                    }
                    val viewModel = activity.viewModel
                    if (viewModel.refreshTimer == null) {
                        viewModel.refreshTimer = Timer()
                        val task = SportLiveTimerTask(viewModel, 1)
                        viewModel.refreshTask = task
                        viewModel.refreshTimer?.schedule(task, 0L, 10000L)
                    }
                }
                2 -> {//Finished
                    activity.switchPanel(2)
                    activity.binding.apply {
                        AppHelper.loadImage(imgLeftFinish.img, activity, scheduleInfo.homeTeam?.img, R.drawable.ic_sport_default, 56)
                        AppHelper.loadImage(imgRightFinish.img, activity, scheduleInfo.awayTeam?.img, R.drawable.ic_sport_default, 56)
                        tvLeftFinish.text = scheduleInfo.homeTeam?.name
                        tvRightFinish.text = scheduleInfo.awayTeam?.name
                        tvLeftSoccerFinish.text = scheduleInfo.homeScore ?: "0"
                        tvRightSoccerFinish.text = scheduleInfo.awayScore ?: "0"
                        // When whoWin is 1, only the left winner group shows. When it is 2, only
                        // the right one shows, and any other value hides both.
                        when(scheduleInfo.whoWin){
                            1 -> {
                                groupLeftWin.visibility = View.VISIBLE
                                groupRightWin.visibility = View.GONE
                            }
                            2 -> {
                                groupLeftWin.visibility = View.GONE
                                groupRightWin.visibility = View.VISIBLE
                            }
                            else -> {
                                groupLeftWin.visibility = View.GONE
                                groupRightWin.visibility = View.GONE
                            }
                        }
                    }
                    // A finished match stops the refresh timer, so no more status polls follow.
                    activity.viewModel.stopTimer()
                }
                else -> {}
            }
            activity.binding.apply {
                // The same formatted string fills both date views, so it appears whichever panel
                // layout is visible. The pattern uses the default locale.
                val date = scheduleInfo?.startTime?.let {
                    val sdf = SimpleDateFormat("MMM dd,yyyy")
                    sdf.format(Date(it))
                } ?: ""
                tvDate.text = date
                tvTitle.text = scheduleInfo?.leagueInfo?.name
                tvDate1.text = date
                tvTitle1.text = scheduleInfo?.leagueInfo?.name
            }
            // firstLoad limits tab and pager setup to the first schedule delivery. It is cleared
            // at the end, so later refreshes only update the header views.
            if (activity.firstLoad) {
                activity.viewModel.currentSchedule = scheduleInfo?.status ?: 0

                activity.lineList.clear()
                activity.matchList.clear()

                // matchList (three titles) and lineList (three fragments) are both cleared and
                // refilled in the order the tabs and pages appear.
                val title = activity.getString(R.string.cricket_tab_squads)
                activity.matchList.add(title)

                val title2 = activity.getString(R.string.cricket_tab_chat)
                activity.matchList.add(title2)

                val title3 = activity.getString(R.string.cricket_tab_live_tv)
                activity.matchList.add(title3)

                val id = activity.viewModel.matchId
                val cricketChatFragment = SportLiveVideoFragment()
                cricketChatFragment.arguments = Bundle().apply { putLong("param1", id) }
                activity.lineList.add(cricketChatFragment)
                // Only a playing match (status 1) gets the bullet-chat fragment, which also
                // receives the status. Upcoming, finished and unknown matches get the comment
                // fragment.
                if (activity.viewModel.currentSchedule == 1) {
                    val fragment = SportLiveBulletChatFragment()
                    fragment.arguments = Bundle().apply {
                        putLong("param1", activity.viewModel.matchId)
                        putInt("param2", activity.viewModel.currentSchedule)
                    }
                    activity.lineList.add(fragment)
                }else{
                    val commentFragment = SportCommentFragment()
                    commentFragment.arguments = Bundle().apply { putLong("param1", activity.viewModel.matchId) }
                    activity.lineList.add(commentFragment)
                }

                val cricketInfoFragment = CricketDetailFragment()
                activity.lineList.add(cricketInfoFragment)

                val indicator = CommonNavigator(activity)


                indicator.scrollPivotX = 0.65f
                val tabIndicatorAdapter = TabIndicatorAdapter(activity, activity.matchList)
                indicator.adapter = tabIndicatorAdapter
                indicator.isAdjustMode = true
                activity.binding.miDetailTitleTabs.navigator = indicator
                // The listener is registered on the pager, so page changes reach the tab
                // indicator.
                MagicIndicatorPageListener(activity.binding.miDetailTitleTabs, activity, 8)
                    .also { activity.binding.viewPager.registerOnPageChangeCallback(it) }
                val tabPagerAdapter =
                    FragmentListAdapter(activity.lineList, activity)
                activity.binding.viewPager.adapter = tabPagerAdapter
                // ViewPager2 hosts its pages in an internal RecyclerView
                val recyclerView = activity.binding.viewPager.getChildAt(0) as RecyclerView
                // With three pages, a cache of 4 item views keeps every page's view cached.
                // Swiping back therefore does not rebind a page.
                recyclerView.setItemViewCacheSize(4)

                // The handler is kept on the activity. The setup task runs 200 ms later on the
                // main thread, after the pager already has its adapter.
                val handler = Handler(Looper.getMainLooper())
                activity.handler = handler
                handler.postDelayed({
                    SportLiveSetupTask(activity, 0).run()
                }, 200)
                activity.firstLoad = false
            }
        }
        1 -> {
            // A null list is ignored. Otherwise the adapter gets the whole list, and the item at
            // selectedPosition plays only if that index exists, so an out-of-range position just
            // refreshes the list.
            val dataList = p1 as List<PlayInfo>?
            if(dataList != null){
                activity.lineAdapter?.setList(dataList)
                val playInfo = dataList.getOrNull(activity.selectedPosition)
                if(playInfo != null) activity.playVideo(playInfo)
            }
        }
        2 -> {
            EventTracker.trackLiveDetailEvent(3, matchId = activity.viewModel.matchId)
            val viewModel: BaseViewModel = activity.viewModel
            val onGranted = CharacterTopicTask(activity, 4)
            // Members skip the gate: the action is reported and CharacterTopicTask runs at once.
            if (AppHelpers.isMemberActive()) {
                Logger.d("DataPlatformConfig.ACTION_REWARD_JUMP====222")
                DataPlatformManager.getInstance().reportMovieAction(130, "1")
                onGranted.invoke()
            } else {
                VipManager.Companion
                val gateCallback = AdGateCallback(viewModel, { onGranted() }, activity, 1)
                // shared state between the launch blocks
                val sharedRef = Ref.BooleanRef()
                viewModel.launch(
                    { FetchAdsEnabled(sharedRef) },
                    { ErrorReporter(it) },
                    { gateCallback(sharedRef.element) },
                    false,
                    false
                )
            }
        }
        // Indexes 3, 4 and 5 all close the activity.
        3 -> {
            activity.finish()
        }
        4 -> {
            activity.finish()
        }
        5 -> {
            activity.finish()
        }
        // Index 6, index 7 and any other index not listed, negatives included, all share.
        6 -> {
            activity.share()
        }
        7 -> {
            activity.share()
        }
        else -> {
            activity.share()
        }
        }
    }

}
