/*
 * Runs one of several film detail actions, chosen by actionId, when invoked as a no-argument
 * function. Action 0 shows the share-failed toast. Action 2 shows the right-side share panel over
 * the player, or, for guests, leaves full screen and schedules a follow-up runnable. Action 3 and
 * every unmatched id, including 1, start the cast-screen rewarded ad with RewardAdListener2
 * variant 0 or 1. Action 4 opens premium purchase. The share panel is stored on the activity as
 * qualityPopup, and each ad path replaces the callback held by the AdsShowManager singleton.
 */
package com.nornelix.daqiandy.ui.filmdetail

import launcher.ActivityLauncher
import app.adapter.MultiItemAdapter
import ads.display.AdsShowManager
import app.analytics.EventTracker
import android.view.Gravity
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.nornelix.daqiandy.app.DqApplication
import com.nornelix.daqiandy.bean.PlatformBean
import com.nornelix.daqiandy.config.AdsConfig
import com.nornelix.daqiandy.ui.filmdetail.fragment.MultiModeTouchListener
import com.nornelix.daqiandy.ui.vip.PremiumPurchaseWebViewActivity
import com.nornelix.daqiandy.utils.ItemSpacingDecoration
import com.nornelix.daqiandy.widgets.ads.TopViewContentBean
import com.hugewaves.vidiwave.R
import app.util3.dp2px
import app.util3.setItemDecoration
import app.util3.AppHelpers.showToast
import kotlin.jvm.internal.Ref
import app.listener.TrackSelectPopup

/**
 * 按 [actionId] 执行详情页对应的操作
 */
class VideoContentActionRunner(val activity: VideoContentActivity, val  actionId: Int) : Function0<Unit> {
    override fun invoke() {
        when (actionId) {
            0 -> {
                showToast(R.string.share_faile, activity)
            }


            2 -> {
                EventTracker.trackPlayMethodEvent(2, activity.viewModel.getMovieOrNull()?.title, activity.viewModel.getMovieOrNull()?.id)
                // A guest leaves full screen first. A VideoContentActionRunnable with action 4 is
                // then posted on the player view, so it runs on the main thread 1000 ms later.
                if (activity.viewModel.isLogin().not()) {
                    activity.getPlayer().gotoNormalScreen()
                    activity.getPlayer().postDelayed(
                        VideoContentActionRunnable(activity,
                            4
                        ), 1000L
                    )
                } else {

                    val popup = TrackSelectPopup(
                        activity,
                        R.layout.pop_window_player_film_share, 1
                    )
                    // The width is 648/812 of the screen width. Multiplying first keeps integer
                    // division from truncating the ratio to zero: 1080 px gives 1080*648/812 = 861
                    // px.
                    popup.width =
                        activity.resources.displayMetrics.widthPixels * 648 / 812
                    popup.height =
                        ConstraintLayout.LayoutParams.MATCH_PARENT
                    popup.animationStyle =
                        R.style.popWinFromRight
                    // The Instagram entry is also stored as popup.platform and placed fourth in
                    // the adapter list. Each PlatformBean carries a distinct number: 0, 5, 6, 7
                    // and 3.
                    val appShare = PlatformBean(
                        R.drawable.ic_instagram,
                        DqApplication.getApp().getString(R.string.share_instagram),
                        7
                    ).apply {
                        popup.platform = this
                    }
                    activity.qualityPopup = popup
                    popup.platformAdapter = MultiItemAdapter(
                        R.layout.rlv_flim_share_to_app,
                        arrayListOf(
                            PlatformBean(
                                R.drawable.ic_send_message,
                                DqApplication.getApp().getString(R.string.share_massage),
                                0
                            ),
                            PlatformBean(
                                R.drawable.ic_platform_x,
                                DqApplication.getApp().getString(R.string.share_twitter),
                                5
                            ),
                            PlatformBean(
                                R.drawable.ic_platform_whatsapp,
                                DqApplication.getApp().getString(R.string.share_whats_up),
                                6
                            ),
                            appShare,
                            PlatformBean(
                                R.drawable.ic_copy_link,
                                DqApplication.getApp().getString(R.string.share_copy_link1),
                                3
                            ),
                        ),
                        17
                    )
                    // Sets three columns with 8 dp horizontal spacing. The adapter is cast back
                    // from popup.platformAdapter, and item animations are turned off.
                    popup.contentView.findViewById<RecyclerView>(R.id.rvAppShareView).apply {
                        layoutManager = GridLayoutManager(popup.context, 3)
                        setItemDecoration(
                            ItemSpacingDecoration(
                                context.dp2px(8f),
                                0
                            )
                        )
                        adapter = popup.platformAdapter as MultiItemAdapter?
                        itemAnimator = null
                    }
                    (popup.platformAdapter as MultiItemAdapter?)?.let {
                        // The popup itself receives item clicks from the share grid.
                        it.setOnItemClickListener(popup)
                    }
                    // Touches on the panel background go to a MultiModeTouchListener in mode 10
                    // that holds the popup.
                    popup.contentView.findViewById<View>(R.id.clPopWindowBg)
                        .setOnTouchListener(
                            MultiModeTouchListener(popup, 10)
                        )

                    // Anchors the panel to the player's top-end corner with no offset, on the same
                    // side as the popWinFromRight animation.
                    popup.showAtLocation(activity.getPlayer(),
                        Gravity.TOP or Gravity.END, 0, 0)
                    // The payload is set after showing, through the activity's reference; the ?.
                    // skips it if qualityPopup is null by then.
                    activity.qualityPopup?.payload =
                        OpenAppSettingsConfirm(activity)
                    // If the share state is already loaded, re-posting the current value makes its
                    // observers run again for the new panel; otherwise fetchTranslationTask is
                    // started.
                    if (activity.viewModel.isShareStateLoaded) {
                        activity.viewModel.shareStateLiveData.postValue(activity.viewModel.shareStateLiveData.value)
                    } else {
                        activity.viewModel.fetchTranslationTask()
                    }
                }

            }

            3 -> {
                // A new Ref is created on each call, so each ad's listener tracks completion on
                // its own.
                val adCompletionState = Ref.BooleanRef()
                EventTracker.logPlayerAdEvent(6, 0, null)
                // The singleton's callback is replaced before showRewardAd is called, so this ad
                // reports to this listener.
                AdsShowManager.getInstance().callback = RewardAdListener2(activity, adCompletionState, 0)
                val topViewContent = TopViewContentBean(
                    DqApplication.getApp().getString(R.string.after_ad_you_can_cast_screen),
                    DqApplication.getApp().getString(R.string.after_ad_you_can_cast_screen),
                    DqApplication.getApp().getString(R.string.close_ad),
                    DqApplication.getApp().getString(R.string.max_add_view_keep_ad)
                )
                // The first two banner texts use the same string. The movie id comes from the view
                // model's movieId, not from the loaded movie.
                AdsShowManager.getInstance().showRewardAd(
                    adPlace = "reward_cast_screen_ads",
                    adsMaxStateBean = AdsConfig.portraitMaxStateBean,
                    topViewContent = topViewContent,
                    showLandscape = true,
                    episodeTitle = activity.viewModel.getMovieOrNull()?.title,
                    movieId = activity.viewModel.movieId
                )
            }
            4 -> {
                // Uses from = 54, where the unlock dialog's onShow uses 60, and passes no
                // isDownMovie.
                ActivityLauncher.startPremiumPurchase(
                    activity,
                    launcher = activity.pageSource,
                    from = 54,
                    filmName = activity.viewModel.getMovieOrNull()?.title,
                    movieId = activity.viewModel.getMovieOrNull()?.id
                )
            }

            else -> {
                // The same rewarded ad as action 3, differing only in listener variant 1; this is
                // the path ids 1 and every other unmatched id take.
                val adCompletionState = Ref.BooleanRef()
                EventTracker.logPlayerAdEvent(6, 0, null)
                AdsShowManager.getInstance().callback = RewardAdListener2(activity, adCompletionState, 1)
                val topViewContent = TopViewContentBean(
                    DqApplication.getApp().getString(R.string.after_ad_you_can_cast_screen),
                    DqApplication.getApp().getString(R.string.after_ad_you_can_cast_screen),
                    DqApplication.getApp().getString(R.string.close_ad),
                    DqApplication.getApp().getString(R.string.max_add_view_keep_ad)
                )
                AdsShowManager.getInstance().showRewardAd(
                    adPlace = "reward_cast_screen_ads",
                    adsMaxStateBean = AdsConfig.portraitMaxStateBean,
                    topViewContent = topViewContent,
                    showLandscape = true,
                    episodeTitle = activity.viewModel.getMovieOrNull()?.title,
                    movieId = activity.viewModel.movieId
                )
            }
        }
    }
}
