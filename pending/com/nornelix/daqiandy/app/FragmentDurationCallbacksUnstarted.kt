/*
 * Unstarted: nothing in the app constructs or calls FragmentDurationCallbacks, and it reads its tracker's resumeTimeMap and durationMap (app.tracking.LogRecord; CacheConfigHolder hands it an sg.r_2 that nothing reads) and PersistentDispatchQueue, which stand
 * nowhere in the tree. It waits here, out of the build, until a screen starts it.
 */
package com.nornelix.daqiandy.app

import android.content.Context
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.analytics.EventTracker
import app.logging2.AppHelper
import app.tracking.LogRecord
import com.google.firebase.analytics.FirebaseAnalytics
import com.nornelix.daqiandy.bean.BannerId
import com.nornelix.daqiandy.log.LogEventManager
import com.nornelix.daqiandy.ui.homepage.HomePageFragment
import com.nornelix.daqiandy.ui.livetv.LiveTvFragment
import com.nornelix.daqiandy.ui.livetv.fragment.LiveTvFragment2
import com.nornelix.daqiandy.ui.recommend.RecommendFragment
import com.nornelix.daqiandy.ui.sports.SportsFragment
import com.nornelix.daqiandy.ui.sportcircket.CricketFragment

/**
 * Fragment生命周期回调
 */
class FragmentDurationCallbacks(private val tracker: LogRecord) :
    FragmentManager.FragmentLifecycleCallbacks() {

    /**
     * Stores 0 as the "not yet visible" marker, so onFragmentPaused skips a fragment that pauses
     * before any resume in which it and all its ancestors were visible. Such a pause records no
     * duration.
     */
    override fun onFragmentPreAttached(fm: FragmentManager, f: Fragment, context: Context) {
        super.onFragmentPreAttached(fm, f, context)
        //统计
        tracker.resumeTimeMap[f] = 0L
    }

    /**
     * Starts the visible-time clock and logs a screen view. The clock starts only if this fragment
     * and every ancestor report userVisibleHint. Otherwise the entry stays 0 and the next pause
     * reports nothing. The screen-view logging below does not depend on that check: it runs on
     * every resume of the four listed fragment types.
     */
    override fun onFragmentResumed(fm: FragmentManager, f: Fragment) {
        super.onFragmentResumed(fm, f)

        var userVisibleHint = f.userVisibleHint
        var fragment: Fragment? = null

        //1、判断自身的用户可见性
        if (userVisibleHint) {
            //2、判断父类的用户可见性
            fragment = f.parentFragment
            // Walks up the parent chain and stops at the first hidden ancestor. For example, if f
            // and its parent are visible but the grandparent is hidden, the loop ends after two
            // steps with userVisibleHint false.
            while (fragment != null && userVisibleHint) {
                userVisibleHint = fragment.userVisibleHint
                fragment = fragment.parentFragment
            }
        }

        //3、可见性判断成功
        if (userVisibleHint) {
            //初始化进入时的时间
            tracker.resumeTimeMap[f] = System.currentTimeMillis()
            AppHelper.logInfoTagged("durationMap==resumeTimeMap---${System.currentTimeMillis()}----${f.javaClass.simpleName}----${f.tag}")
            // 确保单例已初始化
            PersistentDispatchQueue.lock.value
        }

        // The HomePageFragment screen name is chosen by bannerId. A bannerId that matches none of
        // the four values leaves the bundle empty, and logScreenView is still called with it.
        if (f is HomePageFragment) {
            val bundle = Bundle()
            if (f.bannerId == BannerId.SELETED.value) {
                bundle.putString("screen_name", "fragment_featured")
                bundle.putString("screen_class", "fragment_featured")
            } else if (f.bannerId == BannerId.TV.value) {
                bundle.putString("screen_name", "fragment_tvshow")
                bundle.putString("screen_class", "fragment_tvshow")
            } else if (f.bannerId == BannerId.FILM.value) {
                bundle.putString("screen_name", "fragment_movie")
                bundle.putString("screen_class", "fragment_movie")
            } else if (f.bannerId == BannerId.ANIME.value) {
                bundle.putString("screen_name", "fragment_anime")
                bundle.putString("screen_class", "fragment_anime")
            }
            EventTracker.logScreenView(bundle)
        } else if (f is RecommendFragment) {
            val bundle = Bundle()
            bundle.putString("screen_name", "fragment_recommend")
            bundle.putString("screen_class", "fragment_recommend")
            EventTracker.logScreenView(bundle)
        } else if (f is LiveTvFragment2) {
            val bundle = Bundle()
            bundle.putString("screen_name", "home_fragment_live_tv")
            bundle.putString("screen_class", "home_fragment_live_tv")
            EventTracker.logScreenView(bundle)
        } else if (f is SportsFragment) {
            val bundle = Bundle()
            bundle.putString("screen_name", "fragment_sport")
            bundle.putString("screen_class", "fragment_sport")
            EventTracker.logScreenView(bundle)
        }
    }

    /**
     * Turns the stored resume time into a stay duration. The entry is reset to 0 right after, so a
     * second pause with no new visible resume in between reports nothing.
     */
    override fun onFragmentPaused(fm: FragmentManager, f: Fragment) {
        super.onFragmentPaused(fm, f)
        //用户可见性时间处理，0表示尚未可见过
        val resumeTime = tracker.resumeTimeMap[f]
        if (resumeTime != null && resumeTime != 0L) {
            //计算停留时长
            tracker.durationMap[f] = System.currentTimeMillis() - resumeTime
            tracker.resumeTimeMap[f] = 0L
            AppHelper.logInfoTagged("durationMap==${tracker.durationMap[f]}----${f.javaClass.simpleName}----${f.tag}")
            // Only stays longer than one second are reported. The duration is sent in whole
            // seconds, rounded down: for example, 2,750 ms becomes 2.
            if (tracker.durationMap[f]!! > 1000L) {

                // Most branches send the same event name and Long "duration" parameter to both
                // FirebaseAnalytics and LogEventManager, each with its own Bundle. A
                // HomePageFragment whose bannerId matches none of the four values sends nothing.
                val duration = tracker.durationMap[f]!! / 1000
                if (f is HomePageFragment) {
                    if (f.bannerId == BannerId.SELETED.value) {
                        FirebaseAnalytics.getInstance(AppContextHelper.getApp()).logEvent(
                            "home_featured_page_disappear",
                            Bundle().apply { putLong("duration", duration) })
                        LogEventManager.getInstance().logEvents(
                            "home_featured_page_disappear",
                            Bundle().apply { putLong("duration", duration) })
                    } else if (f.bannerId == BannerId.TV.value) {
                        FirebaseAnalytics.getInstance(AppContextHelper.getApp()).logEvent(
                            "home_tvshow_page_disappear",
                            Bundle().apply { putLong("duration", duration) }
                        )
                        LogEventManager.getInstance().logEvents(
                            "home_tvshow_page_disappear",
                            Bundle().apply { putLong("duration", duration) })

                    } else if (f.bannerId == BannerId.FILM.value) {
                        FirebaseAnalytics.getInstance(AppContextHelper.getApp()).logEvent(
                            "home_movie_page_disappear",
                            Bundle().apply { putLong("duration", duration) }
                        )
                        LogEventManager.getInstance().logEvents(
                            "home_movie_page_disappear",
                            Bundle().apply { putLong("duration", duration) })
                    } else if (f.bannerId == BannerId.ANIME.value) {
                        FirebaseAnalytics.getInstance(AppContextHelper.getApp()).logEvent(
                            "home_anime_page_disappear",
                            Bundle().apply { putLong("duration", duration) }
                        )
                        LogEventManager.getInstance().logEvents(
                            "home_anime_page_disappear",
                            Bundle().apply { putLong("duration", duration) })
                    }
                } else if (f is RecommendFragment) {
                    // RecommendFragment reports only through EventTracker's custom-event builder,
                    // not through the Firebase and LogEventManager pair.
                    EventTracker.logCustomEvent("shorts_recommend_page_disappear") {
                        param("duration", duration)
                    }
                } else if (f is LiveTvFragment) {
                    FirebaseAnalytics.getInstance(AppContextHelper.getApp()).logEvent(
                        "TV_main_v_pageview", Bundle().apply { putLong("duration", duration) }
                    )
                    LogEventManager.getInstance()
                        .logEvents(
                            "TV_main_v_pageview",
                            Bundle().apply { putLong("duration", duration) })
                } else if (f is SportsFragment) {
                    FirebaseAnalytics.getInstance(AppContextHelper.getApp()).logEvent(
                        "Sport_main_page_disappear", Bundle().apply { putLong("duration", duration) }
                    )
                    LogEventManager.getInstance()
                        .logEvents("Sport_main_page_disappear",
                            Bundle().apply { putLong("duration", duration) })
                } else if (f is CricketFragment) {
                    FirebaseAnalytics.getInstance(AppContextHelper.getApp()).logEvent(
                        "Sport_cricket_pageviewtime",
                        Bundle().apply { putLong("duration", duration) }
                    )
                    LogEventManager.getInstance()
                        .logEvents(
                            "Sport_cricket_pageviewtime",
                            Bundle().apply { putLong("duration", duration) })
                }
            }
        }

    }

    /**
     * Drops both map entries so the tracker holds no reference to detached fragments. If the
     * fragment is attached again, tracking restarts at onFragmentPreAttached with 0.
     */
    override fun onFragmentDetached(fm: FragmentManager, f: Fragment) {
        super.onFragmentDetached(fm, f)
        tracker.resumeTimeMap.remove(f)
        tracker.durationMap.remove(f)
    }
}
