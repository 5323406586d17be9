/*
 * Runs one of many screen actions behind a single Function1, chosen by kind. target is cast to the
 * class that kind expects, and arg is the tab index, request code or preview position it acts on.
 * Kinds 0, 13 and 15 to 18 run a CharacterTopicTask only when the invoked value equals arg. Most
 * other kinds hand the tab indicator the screen's current tab and arg, then switch a view pager
 * straight to arg, and some also record arg as the new current tab. Kind 3 launches the image
 * preview, kind 7 branches on a Boolean, and every call returns Unit.
 */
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
     * Builds the same object with target and arg given in the other order, so (screen, 2, 5) here
     * equals the primary (2, screen, 5).
     */
    constructor(target: Any, arg: Int, kind: Int) : this(arg, target, kind)

    /**
     * p means something different for each kind: an Int? compared with arg for the task kinds, a
     * Boolean for kind 7, and it is ignored by the rest. A target of the wrong class throws
     * ClassCastException.
     */
    override fun invoke(p: Any?): Any {
        when (kind) {
            // Request-code match: with arg 100, invoking with 100 runs the task, while 101 or null
            // does nothing after the log line.
            0 -> {
                val task = target as CharacterTopicTask
                // A non-null p that is not an Int throws ClassCastException here.
                val it = p as Int?
                AppHelper.logInfoTagged("requestCode===$arg  it=$it")
                if (it != null) if (it == arg) task.invoke()
            }
            // The indicator gets the fragment's selectedIndex as its starting point before the
            // pager moves, and this branch never writes selectedIndex.
            1 -> {
                val fragment = target as DownloadTabFragment
                val currentIndex = fragment.selectedIndex
                val indicator = fragment.pagerIndicator
                AppHelper.logInfoTagged("getTitleView===$arg")
                // A missing indicator only skips the animation, and the pager below still
                // switches.
                if (indicator != null) indicator.animateTo(currentIndex, arg, 200L)
                (fragment.binding as DownloadParentBinding).flHomePager.setCurrentItem(arg, false)
            }
            // handlePageSelected runs before showFragmentAt, and both get the same index.
            2 -> {
                val activity = target as VideoContentActivity
                activity.transitionParams.handlePageSelected(arg, true)
                activity.showFragmentAt(arg)
            }
            3 -> {
                // Opens the image preview at the clicked position
                val activity = target as CommentDetailActivity
                val mediaList = activity.localMediaList
                // With an empty media list the click does nothing.
                if (!mediaList.isEmpty()) {
                    val externalFilesDir: File? = activity.getExternalFilesDir(null)
                    if (externalFilesDir != null) {
                        externalFilesDir.absolutePath
                    }
                    val reference = SoftReference<Activity>(activity)
                    val reference1 = SoftReference<Fragment>(null)
                    // Each click builds and queues a new SelectorConfig before setting its preview
                    // options.
                    val config = SelectorConfig()
                    SelectorProviders.getInstance().addSelectorConfigQueue(config)
                    config.isPreviewZoomEffect = false
                    config.isPreviewFullScreenMode = true
                    config.imageEngine = androidx.camera.lifecycle.GlideImageEngine(15)
                    // When isFastDoubleClick reports a fast repeat, nothing is launched.
                    if (!DoubleClickUtils.isFastDoubleClick()) {
                        val activity1 = reference.get()
                            ?: throw NullPointerException("Activity cannot be null")
                        if (config.imageEngine == null && config.chooseMode != 3) {
                            throw NullPointerException("imageEngine is null,Please implement ImageEngine")
                        }
                        if (mediaList.size == 0) {
                            throw NullPointerException("preview data is null")
                        }
                        val intent = Intent(activity1, PictureSelectorTransparentActivity::class.java)
                        // The preview list is emptied and then filled with the comment's media, so
                        // it holds exactly that list.
                        val previewResult = config.selectedPreviewResult
                        if (previewResult.size > 0) {
                            previewResult.clear()
                        }
                        previewResult.addAll(mediaList)
                        intent.putExtra("com.luck.picture.lib.external_preview", true)
                        intent.putExtra("com.luck.picture.lib.mode_type_source", 2)
                        // arg is the start position, so arg 2 opens on the third image.
                        intent.putExtra("com.luck.picture.lib.current_preview_position", arg)
                        intent.putExtra("com.luck.picture.lib.external_preview_display_delete", false)
                        val fragment = reference1.get()
                        if (fragment != null) {
                            fragment.startActivity(intent)
                        } else {
                            activity1.startActivity(intent)
                        }
                        // isPreviewZoomEffect was set to false above, so the else branch runs,
                        // pairing the style's enter animation with a fade.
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
            // Only the pager moves here, with no indicator animation.
            4 -> {
                val fragment = target as LanguageFragment
                (fragment.binding as FragmentFilmLanguageBinding).viewPager.setCurrentItem(arg, false)
            }
            5 -> {
                val fragment = target as RecommendFragment
                AppHelper.logInfoTagged("getTitleView===$arg")
                // currentTab is read before arg overwrites it at the end, so the next call starts
                // from this tab: taps on 2 and then 4 pass 0 to 2 and then 2 to 4.
                val currentTab = fragment.currentTab
                val indicator = fragment.pagerIndicator
                if (indicator != null) indicator.animateTo(currentTab, arg, 200L)
                (fragment.binding as LookQuicklyBinding).vp.setCurrentItem(arg, false)
                fragment.currentTab = arg
            }
            // Does the same move as kind 1, reading selectedTab, which this branch leaves
            // unchanged.
            6 -> {
                val activity = target as SearchActivity
                val currentTab = activity.selectedTab
                val indicator = activity.indicator
                if (indicator != null) indicator.animateTo(currentTab, arg, 200L)
                (activity.binding as ActivitySearchBinding).vp.setCurrentItem(arg, false)
            }
            // p must be a non-null Boolean. True asks the view model to require login and hands it
            // a callback that runs LiveTvItemAction with arg and 1. False shows the unlock dialog
            // for arg.
            7 -> {
                val activity = target as ShortVideoPlayActivity
                val auth = p as Boolean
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
                val fragment = target as CricketFragment
                // After the animation and showTab, selectedTab becomes arg, and the binding's
                // MagicIndicator, when both exist, gets onPageSelected(arg).
                val currentTab = fragment.selectedTab
                val indicator = fragment.indicator
                if (indicator != null) indicator.animateTo(currentTab, arg, 200L)
                fragment.showTab(arg)
                fragment.selectedTab = arg
                val layoutBinding = fragment.layoutBinding
                if (layoutBinding != null) {
                    val magicIndicator: MagicIndicator? = layoutBinding.magicIndicator
                    if (magicIndicator != null) magicIndicator.onPageSelected(arg)
                }
            }
            // After the pager switches, onTabSelected(arg) is called on the activity, and
            // currentTab is not written here.
            9 -> {
                val activity = target as CricketContentActivity
                val currentTab = activity.currentTab
                val indicator = activity.pagerIndicator
                if (indicator != null) indicator.animateTo(currentTab, arg, 200L)
                (activity.binding as CricketDetailBinding).viewPager.setCurrentItem(arg, false)
                activity.onTabSelected(arg)
            }
            10 -> {
                val activity = target as CricketScheduleActivity
                AppHelper.logInfoTagged("getTitleView===$arg")
                val currentIndex = activity.selectedIndex
                val indicator = activity.indicator
                if (indicator != null) indicator.animateTo(currentIndex, arg, 200L)
                (activity.binding as CricketScheduleBinding).viewPager.setCurrentItem(arg, false)
            }
            11 -> {
                val activity = target as SportLiveTVNewActivity
                val currentTab = activity.currentTab
                val indicator = activity.indicator
                if (indicator != null) indicator.animateTo(currentTab, arg, 200L)
                (activity.binding as ActivitySportLiveTvNewBinding).viewPager.setCurrentItem(arg, false)
                // Runs only after the pager has switched, with the same index.
                activity.updateLiveStatusView(arg)
            }
            12 -> {
                val fragment = target as SportsFragment
                AppHelper.logInfoTagged("getTitleView===$arg")
                val currentIndex = fragment.currentIndex
                val indicator = fragment.indicator
                if (indicator != null) indicator.animateTo(currentIndex, arg, 200L)
                (fragment.binding as FragmentSportsBinding).viewPager.setCurrentItem(arg, false)
                // Records a sport event with 4, 0 and the selected tab index, after the switch.
                EventTracker.logSportEvent(4, 0, arg)
            }
            // Does the same request-code match as kind 0, without the log line.
            13 -> {
                val task = target as CharacterTopicTask
                val it = p as Int?
                if (it != null) if (it == arg) task.invoke()
            }
            14 -> {
                val activity = target as SportVideoContentActivity
                val currentTab = activity.currentTab
                val indicator = activity.indicator
                if (indicator != null) indicator.animateTo(currentTab, arg, 200L)
                (activity.binding as SportVideoBinding).vp.setCurrentItem(arg, false)
                // Stores arg as the new current tab, as kind 5 does.
                activity.currentTab = arg
            }
            // Kinds 15 to 18 repeat kind 13 exactly.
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
                // Any kind outside 0 to 18, negative ones included, expects a
                // PlayerSelectPopWindow and ends with selectTab(arg).
                val popWindow = target as PlayerSelectPopWindow
                val currentTab = popWindow.currentTab
                val indicator = popWindow.indicator
                if (indicator != null) indicator.animateTo(currentTab, arg, 200L)
                popWindow.selectTab(arg)
            }
        }
        // Unit is returned on every path, so the Any result carries nothing.
        return Unit
    }
}
