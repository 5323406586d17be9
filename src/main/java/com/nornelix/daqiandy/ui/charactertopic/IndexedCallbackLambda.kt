package com.nornelix.daqiandy.ui.charactertopic

import app.analytics.EventTracker
import android.app.Activity
import android.content.Intent
import androidx.fragment.app.Fragment
import com.luck.picture.lib.utils.DoubleUtils as DoubleClickUtils
import com.nornelix.daqiandy.ui.download.DownloadTabFragment
import com.nornelix.daqiandy.ui.filmdetail.VideoContentActivity
import com.nornelix.daqiandy.ui.filmdetail.comment.CommentDetailActivity
import com.nornelix.daqiandy.ui.language.frg.LanguageFragment
import com.nornelix.daqiandy.ui.livetv.LiveTvItemAction
import com.nornelix.daqiandy.ui.look.LookQuicklyFragment as RecommendFragment
import com.nornelix.daqiandy.ui.search.SearchActivity
import com.nornelix.daqiandy.ui.shortplay.ShortVideoPlayActivity
import com.nornelix.daqiandy.ui.sportcircket.CricketFragment
import com.nornelix.daqiandy.ui.sportcircketdetail.CricketContentActivity
import com.nornelix.daqiandy.ui.sportcircketdetail.cricketschedule.CricketScheduleActivity
import com.nornelix.daqiandy.ui.sportlive.SportLiveTVNewActivity
import com.nornelix.daqiandy.ui.sports.SportsFragment
import com.nornelix.daqiandy.ui.sportvideo.SportVideoContentActivity
import com.luck.picture.lib.config.SelectorProviders
import com.hugewaves.vidiwave.R
import com.luck.picture.lib.basic.PictureSelectorTransparentActivity
import com.luck.picture.lib.config.SelectorConfig
import app.binding.ActivitySearchBinding
import app.binding.ActivitySportLiveTvNewBinding
import app.binding.CricketDetailBinding
import app.binding.CricketScheduleBinding
import app.binding.DownloadParentBinding
import app.binding.FragmentFilmLanguageBinding
import app.binding.FragmentSportsBinding
import app.binding.LookQuicklyBinding
import app.binding.SportVideoBinding
import app.logging2.AppHelper
import net.lucode.hackware.magicindicator.MagicIndicator
import app.listener.PlayerSelectPopWindow
import java.io.File
import java.lang.ref.SoftReference

/**
 * Callback shared by several screens; [kind] selects the behaviour and [arg] is the
 * tab index or request code it works with.
 */
class IndexedCallbackLambda(
    @JvmField val arg: Int,
    @JvmField val target: Any,
    @JvmField val kind: Int,
) : Function1<Any?, Any> {

    /**
     * Same object as the primary constructor with the first two arguments swapped, so callers may
     * pass either order.
     */
    constructor(target: Any, arg: Int, kind: Int) : this(arg, target, kind)

    /**
     * Always returns Unit. Kinds 0, 13 and 15–18 behave identically. Any kind outside 0–18 treats
     * target as a PlayerSelectPopWindow, so a mismatched target throws ClassCastException.
     */
    override fun invoke(p: Any?): Any {
        when (kind) {
            0 -> {
                val task = target as CharacterTopicTask
                // A null value does nothing; the task runs only when the value equals arg, used as
                // the request code.
                val it = p as Int?
                AppHelper.logInfoTagged("requestCode===$arg  it=$it")
                if (it != null) if (it == arg) task.invoke()
            }
            1 -> {
                val h0 = target as DownloadTabFragment
                val c1 = h0.selectedIndex
                val b2 = h0.pagerIndicator
                AppHelper.logInfoTagged("getTitleView===$arg")
                // Animates from the currently stored index to arg over 200 ms before the pager
                // moves. With no indicator, only the pager moves.
                if (b2 != null) b2.animateTo(c1, arg, 200L)
                (h0.binding as DownloadParentBinding).flHomePager.setCurrentItem(arg, false)
            }
            2 -> {
                val activity = target as VideoContentActivity
                activity.transitionParams.handlePageSelected(arg, true)
                activity.showFragmentAt(arg)
            }
            3 -> {
                // Opens the image preview at the clicked position
                val activity = target as CommentDetailActivity
                val e = activity.localMediaList
                // An empty media list opens no preview.
                if (!e.isEmpty()) {
                    val externalFilesDir: File? = activity.getExternalFilesDir(null)
                    if (externalFilesDir != null) {
                        externalFilesDir.absolutePath
                    }
                    val reference = SoftReference<Activity>(activity)
                    val reference1 = SoftReference<Fragment>(null)
                    val config = SelectorConfig()
                    SelectorProviders.getInstance().addSelectorConfigQueue(config)
                    config.isPreviewZoomEffect = false
                    config.isPreviewFullScreenMode = true
                    config.imageEngine = androidx.camera.lifecycle.GlideImageEngine(15)
                    // A second tap within the fast-click window is ignored, so only one preview
                    // activity starts.
                    if (!DoubleClickUtils.isFastDoubleClick()) {
                        val activity1 = reference.get()
                            ?: throw NullPointerException("Activity cannot be null")
                        if (config.imageEngine == null && config.chooseMode != 3) {
                            throw NullPointerException("imageEngine is null,Please implement ImageEngine")
                        }
                        if (e.size == 0) {
                            throw NullPointerException("preview data is null")
                        }
                        val intent = Intent(activity1, PictureSelectorTransparentActivity::class.java)
                        // The shared holder is emptied and refilled, so the preview shows exactly
                        // this comment's media and nothing left from an earlier preview.
                        val b2 = config.selectedPreviewResult
                        if (b2.size > 0) {
                            b2.clear()
                        }
                        b2.addAll(e)
                        intent.putExtra("com.luck.picture.lib.external_preview", true)
                        intent.putExtra("com.luck.picture.lib.mode_type_source", 2)
                        // arg is the clicked position the preview opens at.
                        intent.putExtra("com.luck.picture.lib.current_preview_position", arg)
                        intent.putExtra("com.luck.picture.lib.external_preview_display_delete", false)
                        // reference1 wraps null, so this is null and the activity starts the
                        // preview.
                        val fragment = reference1.get()
                        if (fragment != null) {
                            fragment.startActivity(intent)
                        } else {
                            activity1.startActivity(intent)
                        }
                        if (config.isPreviewZoomEffect) {
                            activity1.overridePendingTransition(R.anim.ps_anim_fade_in, R.anim.ps_anim_fade_in)
                        } else {
                            activity1.overridePendingTransition(
                                config.selectorStyle.windowAnimationStyle.activityEnterAnimation,
                                R.anim.ps_anim_fade_in,
                            )
                        }
                    }
                }
            }
            4 -> {
                val fragment = target as LanguageFragment
                (fragment.binding as FragmentFilmLanguageBinding).viewPager.setCurrentItem(arg, false)
            }
            5 -> {
                val f = target as RecommendFragment
                AppHelper.logInfoTagged("getTitleView===$arg")
                val d1 = f.currentTab
                val b2 = f.pagerIndicator
                if (b2 != null) b2.animateTo(d1, arg, 200L)
                (f.binding as LookQuicklyBinding).vp.setCurrentItem(arg, false)
                // Store the new tab after animating, so the next animation starts from this tab
                // rather than the old one.
                f.currentTab = arg
            }
            6 -> {
                val activity = target as SearchActivity
                val i = activity.selectedTab
                val g = activity.indicator
                if (g != null) g.animateTo(i, arg, 200L)
                (activity.binding as ActivitySearchBinding).vp.setCurrentItem(arg, false)
            }
            7 -> {
                val activity = target as ShortVideoPlayActivity
                // p must be a non-null Boolean, or the cast throws.
                val auth = p as Boolean
                // When true, the item at arg is collected through the view model. Otherwise the
                // unlock dialog is shown for the same item.
                if (auth) {
                    activity.viewModel.requireLogin(
                        activity,
                        { LiveTvItemAction(activity, arg, 1).invoke() },
                    )
                } else {
                    activity.showUnlockDialog(arg)
                }
            }
            8 -> {
                val i = target as CricketFragment
                val c1 = i.selectedTab
                val b2 = i.indicator
                if (b2 != null) b2.animateTo(c1, arg, 200L)
                i.showTab(arg)
                // Saved after showTab so the next switch animates from here.
                i.selectedTab = arg
                val e = i.layoutBinding
                if (e != null) {
                    val m: MagicIndicator? = e.magicIndicator
                    if (m != null) m.onPageSelected(arg)
                }
            }
            9 -> {
                val activity = target as CricketContentActivity
                val k1 = activity.currentTab
                val j = activity.pagerIndicator
                if (j != null) j.animateTo(k1, arg, 200L)
                (activity.binding as CricketDetailBinding).viewPager.setCurrentItem(arg, false)
                activity.onTabSelected(arg)
            }
            10 -> {
                val activity = target as CricketScheduleActivity
                AppHelper.logInfoTagged("getTitleView===$arg")
                val e = activity.selectedIndex
                val d1 = activity.indicator
                if (d1 != null) d1.animateTo(e, arg, 200L)
                (activity.binding as CricketScheduleBinding).viewPager.setCurrentItem(arg, false)
            }
            11 -> {
                val activity = target as SportLiveTVNewActivity
                val k1 = activity.currentTab
                val j = activity.indicator
                if (j != null) j.animateTo(k1, arg, 200L)
                (activity.binding as ActivitySportLiveTvNewBinding).viewPager.setCurrentItem(arg, false)
                activity.updateLiveStatusView(arg)
            }
            12 -> {
                val f = target as SportsFragment
                AppHelper.logInfoTagged("getTitleView===$arg")
                val d1 = f.currentIndex
                val c1 = f.indicator
                if (c1 != null) c1.animateTo(d1, arg, 200L)
                (f.binding as FragmentSportsBinding).viewPager.setCurrentItem(arg, false)
                // Reports the chosen tab index as part of the event.
                EventTracker.logSportEvent(4, 0, arg)
            }
            13 -> {
                val task = target as CharacterTopicTask
                val it = p as Int?
                if (it != null) if (it == arg) task.invoke()
            }
            14 -> {
                val activity = target as SportVideoContentActivity
                val m = activity.currentTab
                val l2 = activity.indicator
                if (l2 != null) l2.animateTo(m, arg, 200L)
                (activity.binding as SportVideoBinding).vp.setCurrentItem(arg, false)
                activity.currentTab = arg
            }
            15 -> {
                val task = target as CharacterTopicTask
                val it = p as Int?
                if (it != null) if (it == arg) task.invoke()
            }
            16 -> {
                val task = target as CharacterTopicTask
                val it = p as Int?
                if (it != null) if (it == arg) task.invoke()
            }
            17 -> {
                val task = target as CharacterTopicTask
                val it = p as Int?
                if (it != null) if (it == arg) task.invoke()
            }
            18 -> {
                val task = target as CharacterTopicTask
                val it = p as Int?
                if (it != null) if (it == arg) task.invoke()
            }
            else -> {
                // Reached for every kind not listed above.
                val q = target as PlayerSelectPopWindow
                val e = q.currentTab
                val d1 = q.indicator
                if (d1 != null) d1.animateTo(e, arg, 200L)
                q.selectTab(arg)
            }
        }
        return Unit
    }
}
