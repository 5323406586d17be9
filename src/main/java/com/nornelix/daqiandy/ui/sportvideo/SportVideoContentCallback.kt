/*
 * Handles the clicks and LiveData updates of SportVideoContentActivity, choosing its action by the
 * type code given at construction. Code 0 takes loaded video data, fills the titles and date, and
 * starts playback through checkAndPlay. It then builds the detail and comment tabs and sets the
 * player's next button. Code 1 replaces the video's play infos and sets the player up again. Codes
 * 2 and 3 close the screen. Any other code runs a CharacterTopicTask, and a signed-out user must
 * log in first.
 */
package com.nornelix.daqiandy.ui.sportvideo

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.bytedance.sdk.openadsdk.core.SharedHelpers
import com.nornelix.base.base.BaseViewModel
import com.nornelix.daqiandy.bean.PlayInfo
import com.nornelix.daqiandy.bean.SportVideoBean
import com.nornelix.daqiandy.ui.charactertopic.CharacterTopicTask
import com.nornelix.daqiandy.ui.download.TabIndicatorAdapter
import com.nornelix.daqiandy.ui.language.MagicIndicatorPageListener
import com.nornelix.daqiandy.ui.sportvideo.fragment.SportVideoCommentFragment
import com.nornelix.daqiandy.ui.sportvideo.fragment.SportVideoDetailFragment
import com.nornelix.daqiandy.widgets.player.VideoPlayer
import com.hugewaves.vidiwave.R
import com.jeremyliao.liveeventbus.LiveEventBus
import app.support2.LiveEventBus2
import app.login.LoginViewModel
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import app.pager.FragmentListAdapter
import java.text.SimpleDateFormat
import java.util.Date

class SportVideoContentCallback(private val activity: SportVideoContentActivity, private val type: Int) :
    Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        when (type) {
            0 -> {
                // The value must be a SportVideoBean; null or any other type makes this cast
                // throw.
                val it = p1 as SportVideoBean
                val videoInfo = it.videoInfo
                var currentIndex = -1
                if (videoInfo != null) {
                    activity.viewModel.video = videoInfo
                    activity.binding.tvDetailTitle.text = videoInfo.title
                    activity.binding.tvTitle.text = videoInfo.title
                    // deployTime is read as epoch milliseconds. The pattern gives a two-digit day,
                    // the short month name, a comma and a four-digit year, in the default locale
                    // and time zone.
                    val time = videoInfo.deployTime
                    if (time != null) {
                        val simpleDateFormat = SimpleDateFormat("dd MMM,yyyy")
                        activity.binding.tvDetailTags.text = simpleDateFormat.format(Date(time))
                    }

                    // Playback is started before the tabs are built, using the video just stored
                    // on the view model.
                    activity.checkAndPlay(videoInfo)

                    val id = videoInfo.id
                    // Fragment order fixes the tab indices: 0 is details and 1 is comments,
                    // matching the order of the tab titles below.
                    val fragments = arrayListOf<Fragment>()
                    val detailFragment = SportVideoDetailFragment().apply {
                        arguments = Bundle().apply {
                            // A video without an id leaves param1 out of both bundles.
                            id?.let { id -> putLong("param1", id) }
                            putSerializable("param2", videoInfo)
                            putSerializable("param3", it)
                        }
                    }
                    fragments.add(detailFragment)

                    val commentFragment = SportVideoCommentFragment().apply {
                        arguments = Bundle().apply {
                            id?.let { id -> putLong("param1", id) }
                        }
                    }
                    fragments.add(commentFragment)

                    val tabProfile = ArrayList<String>()
                    tabProfile.add(activity.getString(R.string.sport_video_main))
                    tabProfile.add(activity.getString(R.string.sport_video_comment))

                    val commonNavigator = CommonNavigator(activity)
                    commonNavigator.scrollPivotX = 0.65f
                    val adapter = TabIndicatorAdapter(
                        activity,
                        tabProfile,
                        14
                    )
                    commonNavigator.adapter = adapter
                    commonNavigator.isAdjustMode = true
                    activity.binding.miDetailTitleTabs.setNavigator(commonNavigator)

                    activity.binding.vp.registerOnPageChangeCallback(MagicIndicatorPageListener(activity.binding.miDetailTitleTabs, 2))

                    // The tabs and indicator are first reset to tab 0; the branch below moves them
                    // to tab 1 when matchCommentOpen is set.
                    activity.binding.miDetailTitleTabs.onPageSelected(0)

                    activity.currentTab = 0

                    activity.indicator?.animateTo(0, 0, 0L)

                    activity.binding.vp.adapter = FragmentListAdapter(fragments, activity)
                    if (activity.matchCommentOpen) {
                        activity.currentTab = 1
                        activity.indicator?.animateTo(0, 1, 0L)
                        // Passing false jumps to the page without a scroll animation.
                        activity.binding.vp.setCurrentItem(1, false)
                    } else {
                        activity.currentTab = 0
                        activity.indicator?.animateTo(0, 0, 0L)
                        activity.binding.vp.setCurrentItem(0, false)
                    }
                }
                // viewModel.video must be non-null here. currentIndex stays -1 if the current video
                // is not among the relations. setNextVisible(true) hides the next button: with 3
                // relations it is hidden only when the current video is at index 2. With no
                // relations it is always hidden.
                if (activity.player is VideoPlayer) {
                    if (!it.relation.isNullOrEmpty()) {
                        val size = it.relation!!.size
                        for (index in 0 until size) {
                            if (it.relation!![index].id == activity.viewModel.video!!.id) {
                                currentIndex = index
                                break
                            }
                        }
                        if (currentIndex >= it.relation!!.size - 1) {
                            (activity.player as VideoPlayer).setNextVisible(true)
                        }
                        // Returning here skips the final setNextVisible call, which runs only when
                        // relations are null or empty.
                        return
                    }
                    (activity.player as VideoPlayer).setNextVisible(true)
                }
            }
            1 -> {
                @Suppress("UNCHECKED_CAST")
                activity.setUpPlayer(activity.viewModel.video!!.apply { playInfos = p1 as List<PlayInfo> })
            }
            // Codes 2 and 3 do the same thing: they finish the activity.
            2 -> {
                activity.finish()
            }
            3 -> {
                activity.finish()
            }
            else -> {
                // One task is built and run either now or when a matching login result arrives.
                val task = CharacterTopicTask(activity, 6)
                val viewModel: BaseViewModel = activity.viewModel
                if (viewModel.isLogin()) {
                    task()
                } else {
                    // Request code that pairs the login result with this action
                    val requestCode = SharedHelpers.atLeast(System.currentTimeMillis().toInt(), 1)
                    LiveEventBus2.with("login_success")
                        .observe(activity) { code -> if (code == requestCode) task() }
                    // The observer is registered before the dialog opens, so a result posted from
                    // the dialog can reach it.
                    LoginViewModel.showLoginDialog(activity, requestCode)
                }
            }
        }
    }


}
