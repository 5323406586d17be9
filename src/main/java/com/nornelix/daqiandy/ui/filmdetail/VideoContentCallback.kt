/*
 * Routes many callbacks of the film detail screen through one Function1 class: the kind given at
 * construction picks a branch of invoke, which casts the argument to the type that branch expects
 * and then acts on the shared VideoContentActivity, its binding and its view model. Branches
 * handle the invite entry, the permission request before episodes, ad unlocking, the library
 * toggle, sharing, buy state, playback speed and play-state flags. Some branches launch coroutines
 * in the activity's lifecycleScope or hand follow-up work to VideoContentLoadAction,
 * BuyStatusCallback or BuyEntranceCallback. Every branch returns Unit, and kinds with no branch
 * fall through to a shared tail that takes a Boolean.
 */
package com.nornelix.daqiandy.ui.filmdetail

import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import com.aliyun.svideo.common.utils.FastClickUtil
import com.nornelix.daqiandy.bean.InviteConfigBean
import com.nornelix.daqiandy.config.NetConfigCache
import com.nornelix.daqiandy.config.ServerUrlCache
import com.nornelix.daqiandy.ui.charactertopic.share.ShareDialogFragment
import com.nornelix.daqiandy.ui.vip.VipPageCallbacks
import com.nornelix.daqiandy.widgets.ConfirmDialogFragment
import com.nornelix.daqiandy.widgets.CountdownCircleView
import com.hugewaves.vidiwave.R
import com.jeremyliao.liveeventbus.LiveEventBus
import com.opensource.svgaplayer.SVGAImageView
import app.analytics.EventTracker
import events.FilmBuyState
import kotlinx.coroutines.launch
import app.logging2.AppHelper
import app.login.LoginViewModel
import launcher.ActivityLauncher
import com.nornelix.daqiandy.bean.MovieResult
import java.util.ArrayList

/**
 * kind is read on every invoke, so one instance always runs the same branch.
 */
class VideoContentCallback(val contentActivity: VideoContentActivity, val kind: Int) :
    Function1<Any?, Any> {
    override fun invoke(p1: Any?): Any {
        when (kind) {
            0 -> {
                // The cast's result is not used; it only checks the type and throws
                // ClassCastException if the listener is attached to another kind of view.
                p1 as SVGAImageView
                val activity = contentActivity

                // 邀请赚钱
                EventTracker.logInviteEarnEvent(3)
                // Logged-in users get the invite web page, built by appending the cached config's
                // path to the current server's invite domain. A null cached config does nothing,
                // and logged-out users see the login dialog instead.
                if (activity.viewModel.isLogin()) {
                    NetConfigCache.getInviteEarnMoneyConfigCache(null)?.let { bean: InviteConfigBean ->
                        val of = "${ServerUrlCache.getCurrentServer().createInviteDomain()}${bean.path}"
                        VipPageCallbacks.openInviteWebView(
                            activity,
                            of,
                        )
                    }
                } else {
                    LoginViewModel.showLoginDialog(activity, null)
                }
                return Unit
            }
            1 -> {
                p1 as MutableList<MovieResult.EpisodeBean>
                val activity = contentActivity

                // Fast repeated taps are ignored, so a burst of clicks starts only one permission
                // request.
                if (!FastClickUtil.isFastClick()) {
                    // 判断是否有写入权限
                    activity.pendingEpisodeIndex = 1
                    activity.episodeList = p1
                    // API level 32 and below asks for storage permission; API level 33 and above
                    // asks for notification permission instead.
                    if (Build.VERSION.SDK_INT <= 32) {
                        FilmDetailPermissions.requestStoragePermission(activity)
                    } else {
                        FilmDetailPermissions.requestNotificationPermission(activity)
                    }
                }
                return Unit
            }
            2 -> {
                p1 as ConstraintLayout
                val activity = contentActivity
                // With a loaded movie, the unlock state is checked first; without one, the
                // leftCount check further down decides.
                EventTracker.logWatchAd(5)
                // 广告解锁
                if (activity.viewModel.isMovieLoaded) {
                    activity.viewModel.getMovieOrNull()?.let { detailBean ->
                        activity.lifecycleScope.launch {
                            // Runs in the activity's lifecycleScope. If the movie is already
                            // unlocked, the detail data is reloaded; otherwise, and also when the
                            // check fails, an ad unlock starts with VideoContentLoadAction as its
                            // follow-up.
                            val result = activity.viewModel.checkUserUnlockState(detailBean)
                            result.onSuccess { unlockResult ->
                                if (unlockResult.isUnlocked) {
                                    // 解锁成功，重新加载剧集数据
                                    activity.viewModel.requestDetailData()
                                } else {
                                    activity.viewModel.unlockWithAd(VideoContentLoadAction(activity))
                                }

                            }.onFailure { error ->
                                AppHelper.logInfoTagged("checkUserUnlockState failed: ${error.message}")
                                activity.viewModel.unlockWithAd(VideoContentLoadAction(activity))
                            }
                        }
                    }
                } else if ((activity.viewModel.hdLiveData.value?.leftCount ?: 0) > 0) {
                    // With no loaded movie, an ad unlock starts only while hdLiveData reports a
                    // leftCount above zero. A null value counts as 0, so nothing happens.
                    activity.viewModel.unlockWithAd(VideoContentLoadAction(activity))
                }
                return Unit
            }
            3 -> {
                p1 as LinearLayout
                val activity = contentActivity

                // 收藏
                activity.viewModel.apply {
                    if (!isLogin()) {
                        // For logged-out users, the favourite state is read inside the block after
                        // login rather than now, and return@apply skips the direct path below.
                        checkLoginAndRun(activity) {
                            // 登录成功后，检查并更新收藏状态
                            val isFavorite = addLibraryStateLiveData.value?.isAdded ?: false
                            if (isFavorite) {
                                addToLibrary(activity)
                            } else {
                                addToLibrary2(activity)
                            }
                        }
                        return@apply
                    }
                    // Logged in: an isAdded of true picks addToLibrary, anything else picks
                    // addToLibrary2, and a missing state counts as false.
                    val isFavorite = addLibraryStateLiveData.value?.isAdded ?: false
                    if (isFavorite) {
                        addToLibrary(p1.context)
                    } else {
                        addToLibrary2(p1.context)
                    }
                }
                return Unit
            }
            4 -> {
                p1 as Boolean
                val activity = contentActivity
                // True hides both the buy button and the reduce-time bar; false instead fetches
                // serial info in the activity's lifecycleScope.
                if (p1) {
                    activity.binding.llBuyBtn.visibility = View.GONE
                    activity.binding.ctReduceTime.visibility = View.GONE
                } else {
                    activity.lifecycleScope.launch {
                        val result = activity.viewModel.getSerialInfo()
                        result.onSuccess { serialInfo ->

                        }.onFailure {}
                    }
                }
                return Unit
            }
            6 -> {
                p1 as Boolean
                val activity = contentActivity
                // Loading is shown while p1 is false and hidden once it is true.
                activity.setLoadingVisible(!p1)
                return Unit
            }
            7 -> {
                p1 as Int?
                val activity = contentActivity
                // 购买状态，1为已购买
                AppHelper.logInfoTagged("buyStatusLiveData===11111==$p1")
                // When androidx.media3.exoplayer.f_2.B() returns true, the buy button is hidden
                // and no buy state is posted.
                if (androidx.media3.exoplayer.f_2.B()) {
                    activity.binding.llBuyBtn.visibility = View.GONE
                } else {
                    // The status is posted on the film_detail_buy_state bus key before any view
                    // changes. Status 1 shows the purchased badge, hides the buy button and
                    // dismisses any open vip dialog; any other value fetches the reduce-time state
                    // through BuyStatusCallback.
                    LiveEventBus.get<FilmBuyState?>("film_detail_buy_state")
                        .post(FilmBuyState(p1!!))
                    if (p1 == 1) {
                        activity.binding.ctPurchased.visibility = View.VISIBLE
                        activity.binding.llBuyBtn.visibility = View.GONE
                        activity.vipDialog?.dismiss()
                    } else {
                        activity.viewModel.fetchFilmReduceTimeState(BuyStatusCallback(p1, activity))
                    }
                }

                return Unit
            }
            8 -> {
                p1 as Boolean
                val activity = contentActivity
                AppHelper.logDebugXLog("isWatchHistory===222===$p1")
                if (p1) {
                    // Only true changes the label; false leaves whatever text it already had.
                    activity.binding.tvStartPlayText.text = activity.getString(R.string.resume_watching)
                }
                return Unit
            }
            9 -> {
                p1 as LinearLayout
                val activity = contentActivity
                // 显示联系作者
                val dialog = ConfirmDialogFragment()
                // The tip and button texts come from string resources, and the two nulls and the
                // empty string are passed to showDialog as given.
                dialog.showDialog(
                    activity.supportFragmentManager,
                    activity.getString(R.string.tip_author),
                    null,
                    null,
                    "",
                    activity.getString(R.string.tip_konw)
                )
                return Unit
            }
            10 -> {
                p1 as ConstraintLayout
                val activity = contentActivity
                if (activity.viewModel.isLogin()) {
                    // When logged in while isAdShowing2 is set, loading is hidden and fullscreen
                    // is exited instead of opening the share sheet.
                    if (activity.viewModel.isAdShowing2) {
                        activity.setLoadingVisible(false)
                        activity.viewModel.exitFullscreen()
                    } else {
                        val bottomFragment = ShareDialogFragment().apply {
                            // The cover and title come from getMovieOrNull, so they are null when
                            // no movie is loaded; param4 is always 1 here.
                            arguments = Bundle().apply {
                                putString("param1", activity.viewModel.getMovieOrNull()?.coverVerticalImage)
                                putString("param2", activity.viewModel.getMovieOrNull()?.title)
                                putLong("param3", activity.viewModel.movieId)
                                putInt("param4", 1)
                            }
                        }
                        // The sheet is shown under the shareUnlockFragment tag and then stored in
                        // activity.shareHelper, replacing any earlier reference.
                        bottomFragment.show(
                            activity.supportFragmentManager,
                            "shareUnlockFragment"
                        )
                        // 将实例变量指向这个新创建的对象
                        activity.shareHelper = bottomFragment
                    }
                } else {
                    LoginViewModel.showLoginDialog(activity, null)
                }
                return Unit
            }
            11 -> {
                // p1 is cast but not otherwise read, so every call resets the selection to 1.0x
                // whatever the argument holds.
                p1 as Boolean?
                val activity = contentActivity
                // Selection goes by the "1.0x" label, but the displayed speed comes from index 3.
                // speedList needs at least four entries, with the 1.0x one at index 3.
                activity.speedList.forEachIndexed { index, speedBean ->
                    speedBean.isSelected = "1.0x" == speedBean.text
                }
                activity.binding.detailPlayer.updateSpeedText(
                    activity.speedList[3].speed,
                    activity.speedList[3].text
                )
                return Unit
            }
            12 -> {
                p1 as Boolean
                val activity = contentActivity
                val detailBean = activity.viewModel.getMovieOrNull()
                AppHelper.logInfoTagged("buyStatusLiveData===2222==" + detailBean?.memberLevel + "---" + p1)
                // Runs only when p1 is true and f_2.B() returns false, and only movieType 2 with
                // memberLevel 1 or 2 changes anything.
                if (androidx.media3.exoplayer.f_2.B().not() &&
                    p1
                ) {
                    activity.viewModel.getMovieOrNull()?.let { detailBean ->
                        detailBean.run {
                            if (movieType == 2 && memberLevel == 1) {
                                // currencySymbolPostfix decides the argument order: with buyPrice
                                // 4.99 and symbol $, true passes ("4.99", "$") to single_buy and
                                // false passes ("$", "4.99").
                                val buyText = if (activity.viewModel.getMovieOrNull()?.currencySymbolPostfix == true) {
                                    activity.getString(
                                        R.string.single_buy,
                                        "${activity.viewModel.getMovieOrNull()?.buyPrice}",
                                        "${activity.viewModel.getMovieOrNull()?.currencySymbol}"
                                    )
                                } else {
                                    activity.getString(
                                        R.string.single_buy,
                                        "${activity.viewModel.getMovieOrNull()?.currencySymbol}",
                                        "${activity.viewModel.getMovieOrNull()?.buyPrice}"
                                    )
                                }
                                AppHelper.logInfoTagged("buyStatusLiveData===333==$buyText")
                                activity.binding.tvBuyTxt.text =
                                    buyText
                                // The level-2 branch below builds the text the same way; the only
                                // difference is that BuyEntranceCallback gets 0 here and 1 there.
                                activity.viewModel.fetchFilmReduceTimeState(BuyEntranceCallback(p1, activity, 0))
                            } else if (movieType == 2 && memberLevel == 2) {
                                val buyText = if (activity.viewModel.getMovieOrNull()?.currencySymbolPostfix == true) {
                                    activity.getString(
                                        R.string.single_buy,
                                        "${activity.viewModel.getMovieOrNull()?.buyPrice}",
                                        "${activity.viewModel.getMovieOrNull()?.currencySymbol}"
                                    )
                                } else {
                                    activity.getString(
                                        R.string.single_buy,
                                        "${activity.viewModel.getMovieOrNull()?.currencySymbol}",
                                        "${activity.viewModel.getMovieOrNull()?.buyPrice}"
                                    )
                                }
                                AppHelper.logInfoTagged("buyStatusLiveData===333==$buyText")
                                activity.binding.tvBuyTxt.text =
                                    buyText
                                activity.viewModel.fetchFilmReduceTimeState(BuyEntranceCallback(p1, activity, 1))

                            }
                        }
                    }
                }
                return Unit
            }
            13 -> {
                p1 as CountdownCircleView
                val activity = contentActivity
                // Hides the countdown layout whatever the CountdownCircleView argument holds.
                activity.binding.detailPlayer.binding.countdownLayout.root.visibility = View.GONE
                return Unit
            }
            14 -> {
                p1 as LinearLayout
                val activity = contentActivity
                // 点击会员按钮
                EventTracker.trackPopupEvent(16)
                // Logs popup event 16, then opens the premium purchase screen with from = 41.
                ActivityLauncher.startPremiumPurchase(
                    activity,
                    from = 41
                )
                return Unit
            }
            15 -> {
                p1 as Boolean
                val activity = contentActivity
                // On false, loading is hidden, fullscreen is exited and then play data is
                // reported; kind 16 and the shared tail run the same steps.
                if (p1.not()) {
                    activity.setLoadingVisible(false)
                    activity.viewModel.exitFullscreen()
                    activity.viewModel.reportPlayData()
                }
                return Unit
            }
            16 -> {
                p1 as Boolean
                val activity = contentActivity
                if (p1.not()) {
                    activity.setLoadingVisible(false)
                    activity.viewModel.exitFullscreen()
                    activity.viewModel.reportPlayData()
                }
                return Unit
            }
            17 -> {
                p1 as Boolean
                val activity = contentActivity
                if (p1) {
                    activity.binding.tvStartPlayText.text =
                        activity.getString(R.string.resume_watching)
                }
                return Unit
            }
            18 -> {
                p1 as Boolean
                val activity = contentActivity
                if (p1) {
                    activity.binding.ctReduceTime.visibility = View.GONE
                } else {
                    // The early-access event is reported only when the bar changes to visible, not
                    // on every false call, while the times text is refreshed on every call.
                    if (activity.binding.ctReduceTime.visibility != View.VISIBLE) {
                        activity.binding.ctReduceTime.visibility = View.VISIBLE
                        EventTracker.reportEarlyAccess(0)
                    }
                    activity.binding.tvReduceTime.text = activity.getString(
                        R.string.reduec_time_tip,
                        "${activity.viewModel.adsState3?.times}"
                    )
                }
                return Unit
            }
            19 -> {
                p1 as Boolean
                val activity = contentActivity
                if (p1) {
                    activity.binding.tvStartPlayText.text = activity.getString(R.string.resume_watching)
                }
                return Unit
            }
        }

        // Kinds without a branch, such as 5, land here. p1 must be a Boolean or the cast throws,
        // and only false has an effect.
        val activity = contentActivity
        if (p1 as Boolean) {
        } else {
            activity.setLoadingVisible(false)
            activity.viewModel.exitFullscreen()
            activity.viewModel.reportPlayData()
        }
        return Unit
    }
}
