/*
 * Keeps a MagicIndicator in step with a ViewPager2 and, when a page is selected, updates the
 * screen passed as target. The value of kind fixes the cast: 0 DownloadTabFragment, 1
 * FilmRankActivity, 2 LiveTvFragment2, 3 LiveTvFragment, 4 LookQuicklyFragment, 5 SearchActivity,
 * 6 CricketContentActivity, 7 CricketScheduleActivity, 8 SportLiveTVNewActivity, 9 SportsFragment,
 * and any other value LiveTvChannelPopWindow. A target that does not match its kind throws
 * ClassCastException at the first page selection, not at construction.
 */
package com.nornelix.daqiandy.ui.download

import app.analytics.EventTracker
import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.appbar.AppBarLayout
import com.nornelix.daqiandy.ui.filmrank.FilmRankActivity
import com.nornelix.daqiandy.ui.livetv.LiveTvFragment
import com.nornelix.daqiandy.ui.livetv.fragment.LiveTvFragment2
import com.nornelix.daqiandy.ui.look.LookQuicklyFragment
import com.nornelix.daqiandy.ui.search.SearchActivity
import com.nornelix.daqiandy.ui.sportcircketdetail.CricketContentActivity
import com.nornelix.daqiandy.ui.sportcircketdetail.cricketschedule.CricketScheduleActivity
import com.nornelix.daqiandy.ui.sportlive.SportLiveTVNewActivity
import com.nornelix.daqiandy.ui.sportlive.fragment.SportLiveBulletChatFragment
import com.nornelix.daqiandy.ui.sports.SportsFragment
import app.binding.ActivitySportLiveTvNewBinding
import app.binding.DownloadParentBinding
import app.logging2.AppHelper
import net.lucode.hackware.magicindicator.MagicIndicator
import app.listener.LiveTvChannelPopWindow

/**
 * Forwards pager callbacks to [indicator]; [kind] selects which screen [target] is
 * and how a page selection updates it.
 */
class MagicIndicatorPageListener(
    val indicator: MagicIndicator,
    val target: Any,
    val kind: Int
) : ViewPager2.OnPageChangeCallback() {

    /**
     * Every kind, listed or not, forwards the state unchanged, so kind has no effect on
     * scroll-state callbacks.
     */
    override fun onPageScrollStateChanged(i10: Int) {
        when (kind) {
            3 -> indicator.onPageScrollStateChanged(i10)
            5 -> indicator.onPageScrollStateChanged(i10)
            7 -> indicator.onPageScrollStateChanged(i10)
            9 -> indicator.onPageScrollStateChanged(i10)
            else -> indicator.onPageScrollStateChanged(i10)
        }
    }

    /**
     * As with scroll state, position, offset and pixel offset reach the indicator whatever kind
     * is.
     */
    override fun onPageScrolled(i10: Int, f10: Float, i11: Int) {
        when (kind) {
            3 -> indicator.onPageScrolled(i10, f10, i11)
            5 -> indicator.onPageScrolled(i10, f10, i11)
            7 -> indicator.onPageScrolled(i10, f10, i11)
            9 -> indicator.onPageScrolled(i10, f10, i11)
            else -> indicator.onPageScrolled(i10, f10, i11)
        }
    }

    override fun onPageSelected(i10: Int) {
        when (kind) {
            // The more button shows only when the selected page holds a WifiDirectFragment; an
            // index past the fragment list gives null from getOrNull and hides it.
            0 -> {
                val downloadTabFragment = target as DownloadTabFragment
                downloadTabFragment.selectedIndex = i10
                indicator.onPageSelected(i10)
                (downloadTabFragment.binding as DownloadParentBinding).ivMore.visibility =
                    if (downloadTabFragment.fragments.getOrNull(i10) is WifiDirectFragment) View.VISIBLE else View.GONE
            }
            // Every tab change sends the same detail event, status 18, whichever tab was chosen.
            1 -> {
                val filmRankActivity = target as FilmRankActivity
                filmRankActivity.selectedTab = i10
                indicator.onPageSelected(i10)
                EventTracker.logDetailMainEvent(status = 18)
            }
            2 -> {
                val liveTvFragment2 = target as LiveTvFragment2
                liveTvFragment2.selectedIndex = i10
                indicator.onPageSelected(i10)
                val list = liveTvFragment2.tabTitles
                // The size check skips logging when the pager has more pages than tab titles, so
                // the title list is never indexed out of range.
                if (list.size > i10) {
                    AppHelper.logInfoTagged("home live tv " + list[i10].name)
                    EventTracker.trackLiveTvClick(1, list[i10].name, null, null)
                }
            }
            3 -> {
                indicator.onPageSelected(i10)
                val liveTvFragment = target as LiveTvFragment
                val list2 = liveTvFragment.channelList
                // The same bounds guard applies to channelList; here the indicator is told before
                // the list is read.
                if (list2.size > i10) {
                    AppHelper.logInfoTagged("home live tv " + list2[i10].name)
                    EventTracker.trackLiveTvClick(1, list2[i10].name, null, null)
                }
            }
            4 -> {
                indicator.onPageSelected(i10)
                val recommendFragment = target as LookQuicklyFragment
                recommendFragment.currentTab = i10
            }
            5 -> {
                val searchActivity = target as SearchActivity
                searchActivity.selectedTab = i10
                indicator.onPageSelected(i10)
            }
            6 -> {
                val cricketContentActivity = target as CricketContentActivity
                cricketContentActivity.currentTab = i10
                indicator.onPageSelected(i10)
                // onTabSelected runs last, after currentTab and the indicator already hold the new
                // index.
                cricketContentActivity.onTabSelected(i10)
            }
            7 -> {
                val cricketScheduleActivity = target as CricketScheduleActivity
                cricketScheduleActivity.selectedIndex = i10
                indicator.onPageSelected(i10)
            }
            8 -> {
                val sportLiveTVNewActivity = target as SportLiveTVNewActivity
                sportLiveTVNewActivity.currentTab = i10
                indicator.onPageSelected(i10)
                sportLiveTVNewActivity.updateLiveStatusView(i10)
                // Slot 1 of lineList is used only if it is an attached
                // SportLiveBulletChatFragment; getOrNull copes with a list shorter than two.
                val fragment = sportLiveTVNewActivity.lineList.getOrNull(1) as Fragment?
                if (fragment != null && fragment.isAdded && fragment is SportLiveBulletChatFragment) {
                    val sportLiveBulletChatFragment = fragment
                    // Selecting page 1 starts the timers, except that a set initialized flag is
                    // cleared instead, so the first such selection skips starting them; any other
                    // page stops them.
                    if (i10 == 1) {
                        if (sportLiveBulletChatFragment.initialized) {
                            sportLiveBulletChatFragment.initialized = false
                        } else {
                            sportLiveBulletChatFragment.startTimers()
                        }
                    } else {
                        sportLiveBulletChatFragment.stopTimers()
                    }
                }
                // For matchType 1 only, the app bar's first child gets scroll flags 3 away from
                // page 1 and 0 on page 1, which keeps it from scrolling; reassigning layoutParams
                // makes the change take effect.
                if (sportLiveTVNewActivity.viewModel.matchType == 1) {
                    val childAt = (sportLiveTVNewActivity.binding as ActivitySportLiveTvNewBinding).appBarLayout.getChildAt(0)
                    val layoutParams = childAt.layoutParams as AppBarLayout.LayoutParams
                    if (i10 != 1) {
                        layoutParams.scrollFlags = 3
                    } else {
                        layoutParams.scrollFlags = 0
                    }
                    childAt.layoutParams = layoutParams
                }
            }
            9 -> {
                val sportsFragment = target as SportsFragment
                sportsFragment.currentIndex = i10
                indicator.onPageSelected(i10)
            }
            else -> {
                val liveTvChannelPopWindow = target as LiveTvChannelPopWindow
                liveTvChannelPopWindow.currentTab = i10
                indicator.onPageSelected(i10)
                val name = liveTvChannelPopWindow.channels[i10].name
                // A null channel name skips tracking; position 0 picks trackLiveTvPlayerEvent and
                // any other position logLivePlayerEvent, both with code 13.
                if (name != null) {
                    if (liveTvChannelPopWindow.position == 0) {
                        EventTracker.trackLiveTvPlayerEvent(13, flag = name)
                    } else {
                        EventTracker.logLivePlayerEvent(category = name, id = 13)
                    }
                }
            }
        }
    }
}
