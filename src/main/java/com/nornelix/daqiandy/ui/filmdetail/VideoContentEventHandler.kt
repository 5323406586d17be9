/*
 * Turns each value pushed to a VideoContentActivity into a UI reaction on that screen, with the
 * branch fixed by the eventId given at construction. Each instance is a plain one-argument
 * function, so one handler can be created per observed source and passed wherever such a function
 * is expected. Every branch reads and updates the activity's shared state (binding views,
 * viewModel flags, pagerAdapter, adDialog, updateDialog, vipGuideDialog, dialogList) and shows
 * dialogs through its supportFragmentManager. Clicks, dialog results and delayed work are handed
 * to small callback and runnable classes that receive the same activity. The reaction therefore
 * runs on whatever thread invokes it, and UI work assumes that is the main thread.
 */
package com.nornelix.daqiandy.ui.filmdetail

import android.app.Activity
import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.ImageView
import androidx.lifecycle.lifecycleScope
import app.analytics.EventTracker
import app.binding.FilmDetailBinding
import dialog.DialogHelper
import app.dispatch.AppHelpers
import format.NumberFormatter
import app.util3.AppHelper as ImageLoader
import app.notification.NotificationGuideDialog
import app.notifyguide.NotificationHelper
import app.util3.AppHelper
import com.nornelix.daqiandy.app.AppContextHelper
import com.nornelix.daqiandy.bean.ActivitiesBean
import com.nornelix.daqiandy.bean.AdsBean
import com.nornelix.daqiandy.bean.AdsMaxStateBean
import com.nornelix.daqiandy.bean.ConfigItem
import com.nornelix.daqiandy.bean.DownloadFileBean
import com.nornelix.daqiandy.bean.EpisodeSelectedData
import com.nornelix.daqiandy.bean.FilmAdUnLockStateBean
import com.nornelix.daqiandy.bean.MovieBaseData
import com.nornelix.daqiandy.bean.VersionBean
import com.nornelix.daqiandy.config.AdsConfig
import com.nornelix.daqiandy.config.ConfigKeys
import com.nornelix.daqiandy.ui.charactertopic.StringUtil
import com.nornelix.daqiandy.ui.filmdetail.fragment.FirstRechargeDialogFragment
import com.nornelix.daqiandy.ui.filmdetail.fragment.InsufficientDownloadsDialog
import com.nornelix.daqiandy.ui.filmdetail.fragment.LibraryState
import com.nornelix.daqiandy.ui.update.UpdateDialogFragment
import com.nornelix.daqiandy.ui.vip.VipPageCallbacks
import com.nornelix.daqiandy.ui.vip.VipPreviewDialogFragment
import com.nornelix.daqiandy.ui.web.AiSwapFaceWebViewActivity
import com.nornelix.daqiandy.utils.CommonUtils
import com.nornelix.daqiandy.widgets.ConfirmDialogFragment
import com.nornelix.daqiandy.widgets.ads.AdsDialogFragment
import com.nornelix.daqiandy.widgets.player.DetailPlayer
import com.hugewaves.vidiwave.R
import com.ethanhua.skeleton.Skeleton
import kotlinx.coroutines.launch
import java.io.Serializable

/**
 * Handles the observed events of [VideoContentActivity], selected by [eventId].
 */
class VideoContentEventHandler(
    val activity: VideoContentActivity,
    val eventId: Int
) : Function1<Any?, Unit> {

    /**
     * Each branch first casts p1 with `as` to the type its event carries, so a value of the wrong
     * type throws ClassCastException before any UI changes. Any eventId not listed in 0 to 28
     * falls into the final branch, which expects a LibraryState.
     */
    override fun invoke(p1: Any?) {
        when (eventId) {
            0 -> {
                p1 as Boolean
                // Only true rewrites the start button label; false leaves whatever text is already
                // there.
                if (p1) (activity.binding as FilmDetailBinding).tvStartPlayText.text = activity.getString(R.string.resume_watching)
            }

            1 -> {
                p1 as Boolean
                // The value is only type-checked here; true and false both restart playback, and
                // event 3 below does the same.
                activity.viewModel.restartPlayback()
            }

            2 -> {
                p1 as Boolean
                if (p1) {
                    // Only true hides the toast; false is ignored.
                    activity.hidePlayerToast()
                }
            }

            3 -> {
                p1 as Boolean
                activity.viewModel.restartPlayback()
            }

            4 -> {
                p1 as EpisodeSelectedData?
                p1?.let {
                    val configuration = activity.resources?.configuration
                    // In landscape, returning from the let skips the episode refresh entirely; a
                    // null selection is ignored too.
                    if (configuration != null && configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) return@let
                    // A fresh EpisodeSelectedData is built from index, eid and time, so the info
                    // fragment never holds the emitted object itself.
                    activity.infoFragment?.refreshEpisode(true, EpisodeSelectedData(it.index, it.eid, it.time), true)
                }
            }

            5 -> {
                p1 as String
                (activity.getPlayer() as DetailPlayer).updateClarityTxt()
                val switchResolutionFmt = activity.getString(R.string.player_toast_change_clarity)
                val contentSpan = SpannableStringBuilder(StringUtil.concat3(switchResolutionFmt, " ", p1))
                val spanColor = activity.resources.getColor(R.color.player_speed_txt)
                // The span starts at the format text's length, so the joining space and p1 get the
                // color. For example, an 11-character prefix plus " 720P" colors characters 11 to
                // 16.
                contentSpan.setSpan(ForegroundColorSpan(spanColor), switchResolutionFmt.length, contentSpan.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                // The toast is only built into the player when screen is 1; in other modes the
                // spanned text is dropped.
                if (activity.getPlayer().screen == 1) {
                    activity.getPlayer().playToast(contentSpan, 4000, true)
                }
            }

            6 -> {
                p1 as DownloadFileBean
                // The confirm dialog gets the bean and activity through a dispatcher in mode 0,
                // which receives the user's choice; no download action happens here directly.
                ConfirmDialogFragment().showDialog(
                    activity.supportFragmentManager,
                    activity.getString(R.string.download_reset),
                    null,
                    ContextualCallbackDispatcher(p1, activity, 0)
                )
            }

            7 -> {
                p1 as ConfigItem?
                p1?.let {
                    // A missing movie still opens the page: the title falls back to an empty
                    // string, and movieId is turned into text through the template.
                    val movie = activity.viewModel.getMovieOrNull()
                    val value = it.value
                    val data = MovieBaseData("${activity.viewModel.movieId}", movie?.title ?: "")
                    // Nothing starts when the config item or its value is null.
                    value?.let {
                        val intent = Intent(activity, AiSwapFaceWebViewActivity::class.java)
                        intent.putExtra("url_key", CommonUtils.appendCommonParams(it))
                        // The null is cast to String so that the String overload of putExtra is
                        // chosen; the page receives an explicit null title.
                        intent.putExtra("web_title", null as String?)
                        intent.putExtra("movie_data", data)
                        activity.startActivity(intent)
                    }
                }
            }

            8 -> {
                p1 as Boolean
                if (!p1) {
                    activity.hidePlayerToast()
                } else {
                    // For memberLevel 1 the runnable gets type 4, otherwise 3; it becomes the
                    // click action of the subscribe text through sd::run below.
                    val delayType = if (activity.viewModel.getMovieOrNull()?.memberLevel == 1) 4 else 3
                    val viewModel = activity.viewModel
                    val sd = MovieActionRunnable(activity, delayType, 0)
                    val md = VideoContentActionRunner(activity, 2)
                    val subscribeTip = if (viewModel.getMovieOrNull()?.memberLevel == 1) {
                        EventTracker.trackPlayerEvent(6, viewModel.getMovieOrNull()?.id)
                        // previewTime is taken as seconds and whole minutes are shown through
                        // integer division: 600 gives 10, 90 gives 1, and null gives 0. The
                        // tracking call fires on every true event, whether or not the toast ends
                        // up visible.
                        String.format(activity.getString(R.string.player_toast_subscribe_vip_tip), (viewModel.movie.previewTime ?: 0) / 60)
                    } else {
                        EventTracker.trackPlayerEvent(1, viewModel.getMovieOrNull()?.id)
                        String.format(activity.getString(R.string.player_toast_subscribe_premuim_vip_tip), (viewModel.movie.previewTime ?: 0) / 60)
                    }
                    val subscribePrivilege = if (viewModel.getMovieOrNull()?.memberLevel == 1) {
                        activity.getString(R.string.player_toast_subscribe_vip)
                    } else activity.getString(R.string.player_toast_subscribe_vip_premium1)
                    val contentSb = SpannableStringBuilder()
                    contentSb.append(subscribeTip)
                    // len1 and len2 bracket the privilege text, including its surrounding spaces,
                    // which later gets the subscribe color and the click span.
                    val len1 = contentSb.length
                    contentSb.append(" $subscribePrivilege ")
                    val len2 = contentSb.length
                    // The choice of trailing text is keyed on movieType. Types 1, 3, 5 and 6 check
                    // the episode position for memberLevel 1. Type 2 only checks shareUnlock, and
                    // any other type always gets the plain VIP tip.
                    when (viewModel.getMovieOrNull()?.movieType) {
                        1, 3, 5, 6 -> {
                            if (viewModel.getMovieOrNull()?.memberLevel == 1) {
                                // A null or zero lastEpisodeCount means there is no restricted
                                // tail, so the share-unlock offer depends on shareUnlock alone.
                                if (viewModel.getMovieOrNull()?.lastEpisodeCount == null || viewModel.getMovieOrNull()?.lastEpisodeCount == 0) {
                                    if (viewModel.getMovieOrNull()?.shareUnlock == true) {
                                        val unlockFmt1 = activity.getString(R.string.film_unlock_tip1)
                                        val unlockFmt2 = activity.getString(R.string.film_unlock_tip2)
                                        contentSb.append(unlockFmt1)
                                        contentSb.append(unlockFmt2)
                                        val spanLoginColor = activity.resources.getColor(R.color.film_detail_toast_login)
                                        // Offsets are taken after both appends, so the range
                                        // covers exactly the unlockFmt2 text at the end of the
                                        // builder.
                                        contentSb.setSpan(ForegroundColorSpan(spanLoginColor), contentSb.length - unlockFmt2.length, contentSb.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                                        contentSb.setSpan(ForegroundColorSpan(spanLoginColor), contentSb.length - unlockFmt2.length, contentSb.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                                        // Clicking the unlock text runs md, a
                                        // VideoContentActionRunner in mode 2, through
                                        // SpanClickHandler.
                                        contentSb.setSpan(SpanClickHandler(md, 0), contentSb.length - unlockFmt2.length, contentSb.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                                    } else contentSb.append(activity.getString(R.string.player_toast_vip_tip))
                                } else if (viewModel.episodeSelection.index < (viewModel.getMovieOrNull()?.episodes?.size ?: 0) - viewModel.getMovieOrNull()?.lastEpisodeCount!!) {
                                    contentSb.append(activity.getString(R.string.player_toast_vip_tip))
                                } else if (viewModel.getMovieOrNull()?.shareUnlock == true) {
                                    val unlockFmt1 = activity.getString(R.string.film_unlock_tip1)
                                    val unlockFmt2 = activity.getString(R.string.film_unlock_tip2)
                                    contentSb.append(unlockFmt1)
                                    contentSb.append(unlockFmt2)
                                    val spanLoginColor = activity.resources.getColor(R.color.film_detail_toast_login)
                                    contentSb.setSpan(ForegroundColorSpan(spanLoginColor), contentSb.length - unlockFmt2.length, contentSb.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                                    contentSb.setSpan(ForegroundColorSpan(spanLoginColor), contentSb.length - unlockFmt2.length, contentSb.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                                    contentSb.setSpan(SpanClickHandler(md, 0), contentSb.length - unlockFmt2.length, contentSb.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                                } else contentSb.append(activity.getString(R.string.player_toast_vip_tip))
                            } else contentSb.append(activity.getString(R.string.player_toast_vip_tip))
                        }

                        2 -> {
                            // For type 2 there is no episode-position check: non-level-1 movies
                            // get the VIP tip, and level-1 movies get the share-unlock link when
                            // shareUnlock is true.
                            if (viewModel.getMovieOrNull()?.memberLevel != 1) contentSb.append(activity.getString(R.string.player_toast_vip_tip)) else {
                                if (viewModel.getMovieOrNull()?.shareUnlock == true) {
                                    val unlockFmt1 = activity.getString(R.string.film_unlock_tip1)
                                    val unlockFmt2 = activity.getString(R.string.film_unlock_tip2)
                                    contentSb.append(unlockFmt1)
                                    contentSb.append(unlockFmt2)
                                    val spanLoginColor = activity.resources.getColor(R.color.film_detail_toast_login)
                                    contentSb.setSpan(ForegroundColorSpan(spanLoginColor), contentSb.length - unlockFmt2.length, contentSb.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                                    contentSb.setSpan(ForegroundColorSpan(spanLoginColor), contentSb.length - unlockFmt2.length, contentSb.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                                    contentSb.setSpan(SpanClickHandler(md, 0), contentSb.length - unlockFmt2.length, contentSb.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                                } else contentSb.append(activity.getString(R.string.player_toast_vip_tip))
                            }
                        }

                        else -> contentSb.append(activity.getString(R.string.player_toast_vip_tip))
                    }

                    val spanSubscribeColor = activity.resources.getColor(R.color.film_detail_toast_login)
                    // These spans are set after the branch appends its text, and they use the
                    // earlier len1 and len2, so they still cover only the privilege text and never
                    // overlap the unlock link at the end.
                    contentSb.setSpan(ForegroundColorSpan(spanSubscribeColor), len1, len2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                    contentSb.setSpan(ForegroundColorSpan(spanSubscribeColor), len1, len2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                    // sd::run is passed as a function reference, so the runnable only executes
                    // when the subscribe text is clicked.
                    contentSb.setSpan(LinkClickableSpan(viewModel, sd::run), len1, len2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

                    if (activity.getPlayer().screen == 1) {
                        // The -1 and false passed here differ from the 4000 and true used for the
                        // clarity toast in event 5.
                        activity.getPlayer().playToast(contentSb, -1, false)
                    }
                }
            }

            9 -> {
                p1 as Boolean
                if (p1) activity.showLoadingDialog() else activity.dismissLoadingDialog()
            }

            // pagerAdapter holds the skeleton screen. The first true binds one over the root view
            // and stores it, and later true values only call show() on the stored one.
            10 -> {
                p1 as Boolean
                AppHelper.logInfo("skeletonViewLiveData===$p1")
                if (p1) {
                    if (activity.pagerAdapter != null) activity.pagerAdapter?.show() else {
                        val view: View = (activity.binding as FilmDetailBinding).rootView
                        val skeletonScreen = Skeleton.bind(view)
                            .load(R.layout.layout_skeleton_view_detail)
                            .duration(2000)
                            .shimmer(true)
                            .angle(30)
                            .show()
                        activity.pagerAdapter = skeletonScreen
                    }
                } else {
                    // Ending the skeleton also calls showBannerAd(false) and, when isLoading is
                    // set, starts the money animation.
                    activity.pagerAdapter?.hide()
                    activity.showBannerAd(false)
                    if (activity.isLoading) activity.showMoneyAnimation()
                }

            }

            11 -> {
                p1 as Boolean
                (activity.binding as FilmDetailBinding).layoutErrorView.root.visibility = if (p1) View.VISIBLE else View.GONE
                // Showing the error view also hides the skeleton so the two are not visible
                // together; hiding the error view leaves the skeleton alone.
                if (p1) activity.pagerAdapter?.hide()
            }

            12 -> {
                p1 as Boolean
                AppHelper.logInfo("unlockState===filmUnlockStateLivedata===${p1}")
                // The flag is inverted: false shows ctUnlockStr and passes true to
                // updateUnlockState, while true passes false and leaves ctUnlockStr's visibility
                // unchanged.
                if (!p1) {
                    AppHelper.logInfo("unlockState===setUnlockStrState===2222")
                    (activity.binding as FilmDetailBinding).ctUnlockStr.visibility = View.VISIBLE
                    activity.updateUnlockState(true)
                } else activity.updateUnlockState(false)
            }

            13 -> {
                p1 as Boolean
                // The emitted value is ignored; download episodes are only re-initialised while
                // isAdShowing2 is set.
                if (activity.viewModel.isAdShowing2) {
                    activity.viewModel.initDownloadEpisodes(activity, false)
                }
            }

            14 -> {
                p1 as Pair<*, *>
                // No new dialog is made while the stored one is still showing, so repeated events
                // do not stack purchase dialogs.
                if (activity.vipGuideDialog?.dialog?.isShowing != true) {
                    // first is the dialog type and second an argument passed on as text; both go
                    // through Number so any numeric boxed type works.
                    val mType = (p1.first as Number).toInt()
                    val mArg0 = (p1.second as Number).toInt().toString()
                    // A missing movie counts as a 600-second preview, giving 10 minutes, and a
                    // missing id becomes 0.
                    val subscribePay = (activity.viewModel.getMovieOrNull()?.previewTime ?: 600) / 60
                    val buyState = activity.getBuyState()
                    val buyPriceStr = activity.getBuyPriceText()
                    val movieId = activity.viewModel.getMovieOrNull()?.id ?: 0
                    val vipGuideDialog3 = VipPreviewDialogFragment()
                    val args = Bundle()
                    args.putInt("mType", mType)
                    args.putString("mArg0", mArg0)
                    args.putInt("previewTime", subscribePay)
                    args.putBoolean("buy_state", buyState)
                    args.putString("price_str", buyPriceStr)
                    args.putLong("movie_id", movieId)
                    vipGuideDialog3.arguments = args
                    // The dialog is stored before it is shown so that the showing check above sees
                    // it on the next event.
                    activity.vipGuideDialog = vipGuideDialog3
                    vipGuideDialog3.listener = PremiumPurchaseCallback(p1, activity)
                    DialogHelper.showDialogFragment(vipGuideDialog3, activity.supportFragmentManager, "LimitShowVipDialog")
                    // Types 0 to 3 map to popup codes 7, 5, 1 and 3; any other type shows the
                    // dialog but sends no tracking event.
                    when ((p1.first as Number).toInt()) {
                        0 -> EventTracker.trackDetailDownloadPopup(7)
                        1 -> EventTracker.trackDetailDownloadPopup(5)
                        2 -> EventTracker.trackDetailDownloadPopup(1)
                        3 -> EventTracker.trackDetailDownloadPopup(3)
                    }
                }
            }

            15 -> {
                p1 as Pair<Int?, Long?>
                val payPrice = p1.first
                val currentDiamond = p1.second
                // The lookup uses the same tag the dialog is shown with, so a dialog from an
                // earlier event blocks a second one.
                val fragmentExisted = activity.supportFragmentManager.findFragmentByTag("InsufficientDownloadsDialog") as? InsufficientDownloadsDialog
                if (fragmentExisted?.dialog?.isShowing != true) {
                    // 有弹窗显示就不再显示
                    val movieId = activity.viewModel.getMovieOrNull()?.id
                    InsufficientDownloadsDialog().apply {
                        arguments = Bundle().apply {
                            // Null price or movie id leaves the argument key out entirely rather
                            // than storing a default.
                            payPrice?.let { putInt("arg_price", it) }
                            movieId?.let { putLong("arg_movie_id", it) }
                        }
                        // The callback gets the price and current diamond count from the same pair
                        // that sized the dialog.
                        callback = PlayRequest(this@VideoContentEventHandler.activity, payPrice, currentDiamond)
                    }.show(activity.supportFragmentManager, "InsufficientDownloadsDialog")
                }
            }

            16 -> {
                p1 as Int?
                if (activity.viewModel.pageNumber <= 3) activity.viewModel.launch({ SyncVipStatusCoroutine(activity.viewModel)() }, { activity.viewModel.delayedRefreshCoroutine() }, { })
                activity.showBannerAd(false)
                activity.viewModel.updateBulletChat(false)
                // After a status change, playback for the same movieId is reloaded and any player
                // toast is cleared.
                activity.viewModel.loadVideoPlayback(activity.viewModel.movieId, activity)
                activity.hidePlayerToast()
                // 已经登录vip用户隐藏广告banner
                if (AppHelpers.isMemberActive()) {
                    (activity.binding as FilmDetailBinding).ctAds.visibility = View.GONE
                    (activity.binding as FilmDetailBinding).ctGame.visibility = View.GONE
                    (activity.binding as FilmDetailBinding).adsView.release()
                }
                // Code 1004 opens the support page with enterType 2, only for users without active
                // membership and only when a support URL is configured.
                if (p1 == 1004 && !AppHelpers.isMemberActive()) {
                    val url = ConfigKeys.getSupportUrl()
                    if (url != null) {
                        VipPageCallbacks.openWebView(activity, url, enterType = 2)
                    }
                }
            }

            17 -> {
                p1 as Boolean
                // Once the ad config is requested the media route button is clicked directly.
                // Otherwise a missing portraitMaxStateBean also clicks through, and only a present
                // bean that is out of jumps runs action mode 3.
                if (AdsConfig.configRequested) activity.viewModel.dpPlayer.binding.mediaRouteButton.performClick()
                else {
                    AdsConfig.portraitMaxStateBean?.let {
                        val maxBean = it as AdsMaxStateBean
                        // Because of the short-circuit, isRewardJumpCount is called only when
                        // isJumpCount is true, so the order of this condition decides whether a
                        // jump is used up.
                        if (maxBean.isJumpCount && AdsConfig.isRewardJumpCount())
                            activity.viewModel.dpPlayer.binding.mediaRouteButton.performClick()
                        else VideoContentActionRunner(activity, 3)()
                    } ?: activity.viewModel.dpPlayer.binding.mediaRouteButton.performClick()
                }
            }

            18 -> {
                p1 as AdsBean?
                if (activity.getPlayer().screen != 1) {
                    if (p1?.ownerAds != null) {
                        // The dialog is built once and its arguments are set only then, so later
                        // events reuse the first bean while the listener is reattached on every
                        // show.
                        if (activity.adDialog == null) {
                            activity.adDialog = AdsDialogFragment().apply {
                                arguments = Bundle().apply {
                                    putSerializable("param1", p1)
                                }
                            }
                        }
                        activity.adDialog?.apply {
                            filmDetail = LoginCancelListener(this@VideoContentEventHandler.activity)
                        }?.show(activity.supportFragmentManager, "adsDialogFragment")
                    } else {
                        // Without owner ads the delayed task runs in the activity's lifecycle
                        // scope, so it is cancelled when the activity is destroyed.
                        activity.lifecycleScope.launch { AdsDialogDelayTask(activity).run() }
                    }
                }
            }

            19 -> {
                p1 as AdsBean?
                (activity.binding as FilmDetailBinding).ctAds.visibility = View.VISIBLE
                p1?.ownerAds?.let {
                    (activity.binding as FilmDetailBinding).adsView.playVideo(p1.width, p1.ownerAds?.videoUrl ?: p1.ownerAds?.imageUrl, p1.ownerAds?.imageUrl, p1.height)
                    (activity.binding as FilmDetailBinding).adsView.setOnAdsListener(ContextualCallbackDispatcher(activity, p1, 1))
                    // reportBannerClick is called as soon as the banner is shown, with true as its
                    // second argument.
                    activity.viewModel.reportBannerClick(it, true)
                    // launchWhenResumed holds the refresh until the activity is resumed.
                    activity.lifecycleScope.launchWhenResumed { DelayedNavRefreshCoroutine(activity)() }
                } ?: run {
                    (activity.binding as FilmDetailBinding).ctAds.visibility = View.GONE
                }
            }

            20 -> {
                p1 as Int
                // Values 0 and up show a countdown toast with the number formatted in, -1 starts
                // reward ads, and anything below -1 only hides the toast. For example, 3 shows the
                // toast, -1 plays the ad and -2 hides.
                if (p1 >= 0) {
                    AppHelper.logInfo("showRewardAds=====showAds==Toast===$p1")
                    val contentSpan = SpannableStringBuilder()
                    val content1 = String.format(activity.getString(R.string.player_toast_show_ads), p1)
                    contentSpan.append(content1)
                    if (activity.getPlayer().screen == 1) {
                        activity.getPlayer().playToast(contentSpan, -1, true)
                    }
                } else if (p1 < -1) {
                    activity.hidePlayerToast()
                } else {
                    activity.viewModel.dpPlayer.showRewardAds()
                    activity.hidePlayerToast()
                }
            }

            21 -> {
                p1 as ImageView
                // The clicked ImageView is only type-checked; the coroutine gets the activity and
                // its pageSource, with false and false passed as the last two arguments of launch.
                activity.viewModel.launch({ activity.viewModel.RegisterVipCoroutine(activity, activity.pageSource) }, { }, { }, false, false)
            }

            22 -> {
                p1 as Int?
                activity.lifecycleScope.launchWhenResumed { ShowUnlockedToastCoroutine(activity, p1 ?: 0).run() }
            }

            23 -> {
                p1 as Boolean
                if (p1) {
                    // Only true triggers the VIP state reset, inside the lifecycle scope.
                    activity.lifecycleScope.launch { resetVipState(activity) }
                }
            }

            24 -> {
                p1 as VersionBean
                // updateType 0 means no update dialog is shown.
                if (p1.updateType != 0) {
                    if (activity.updateDialog == null) {
                        activity.updateDialog = UpdateDialogFragment()
                    }
                    // This return leaves invoke entirely while the existing update dialog is
                    // visible, so one dialog instance is reused.
                    if (activity.updateDialog?.dialog != null && activity.updateDialog!!.dialog!!.isShowing) return
                    activity.updateDialog
                        ?.showUpdate(activity.supportFragmentManager, p1, null)
                }
            }

            25 -> {
                p1 as List<ActivitiesBean>?
                if (!p1.isNullOrEmpty()) {
                    val configuration = activity.resources?.configuration
                    // In landscape no promotion dialogs are shown at all.
                    if (configuration != null && configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) return
                    var isShow = false
                    for (item in p1) {
                        val time = NumberFormatter.getTimeLeft(item)
                        // Every item with time left gets its own dialog, so several can be opened
                        // by one event; expired items are skipped.
                        if (time > 0) {
                            isShow = true
                            val id = item.activityId
                            val image = item.newStyleBgImage
                            val bitmap = item.bitmap
                            val discountInfo = item.getDiscountInfosBean(2)
                            FirstRechargeDialogFragment().apply {
                                arguments = Bundle().apply {
                                    putString("param1", id)
                                    putString("param2", image)
                                    putLong("param3", time.toLong())
                                    putSerializable("param4", discountInfo as Serializable)
                                }
                                posterBitmap = bitmap
                                tipDialog = ActivityBannerListener(item, this@VideoContentEventHandler.activity)
                            }.also {
                                it.showForced(activity.supportFragmentManager, "FirstRechargeFragment")
                                // Dialogs are kept in dialogList so the activity holds a reference
                                // to each one shown.
                                activity.dialogList.add(it)
                            }
                            EventTracker.trackPopupEvent(3, item.activityId)
                        }
                    }
                    // The popup time is recorded once, and only if at least one dialog was shown.
                    if (isShow) AppHelper.putLongValue(ConfigKeys.mmkv, ConfigKeys.vipPopupTimeKey, System.currentTimeMillis())
                }
            }

            26 -> {
                p1 as FilmAdUnLockStateBean
                // When adEnable is false nothing changes, including the unlock layout's
                // visibility.
                if (p1.adEnable) {
                    (activity.binding as FilmDetailBinding).adUnlockLayout.visibility = View.VISIBLE
                    EventTracker.logWatchAd(4)
                    // A null unlockTime counts as 0, meaning not yet unlocked; the movie is marked
                    // not loaded and the watch-ad style is applied.
                    if ((p1.unlockTime ?: 0) <= 0) { // 看广告未广告解锁情况
                        activity.viewModel.isMovieLoaded = false
                        (activity.binding as FilmDetailBinding).adUnlockLayout.setBackgroundResource(R.drawable.shape_film_ad_play)
                        ImageLoader.loadResourceImage((activity.binding as FilmDetailBinding).imgAdPlay, activity, R.drawable.ic_film_ad_unlock)
                        (activity.binding as FilmDetailBinding).tvAdUnlock.text = activity.getString(R.string.watch_free_with_ad)
                        (activity.binding as FilmDetailBinding).tvAdUnlock.setTextColor(activity.getColor(R.color.color_ffe291))
                        // With no views left (null counts as 0), the limit style overwrites the
                        // background, icon, text and color just set above.
                        if ((p1.leftCount ?: 0) <= 0) { // 看广告次数上限
                            (activity.binding as FilmDetailBinding).adUnlockLayout.setBackgroundResource(R.drawable.shape_film_ad_play1)
                            ImageLoader.loadResourceImage((activity.binding as FilmDetailBinding).imgAdPlay, activity, R.drawable.ic_film_ad_unlock1)
                            (activity.binding as FilmDetailBinding).tvAdUnlock.text = activity.getString(R.string.daily_ad_unlock_limit_reached)
                            (activity.binding as FilmDetailBinding).tvAdUnlock.setTextColor(activity.getColor(R.color.color_585A67))
                            EventTracker.logWatchAd(6)
                        }
                    } else { // 看广告解锁
                        activity.viewModel.isMovieLoaded = true
                        // Unlocked movies are marked loaded before the data load starts.
                        activity.launchDataLoad()
                    }
                    // This check runs after both paths, so the preview label can replace the start
                    // text for either state.
                    val isShowTipTxt = activity.viewModel.getMovieOrNull()?.memberLevel == 2 && AppHelpers.isMemberActive()
                    if (isShowTipTxt) (activity.binding as FilmDetailBinding).tvStartPlayText.text = activity.getString(R.string.watch_preview)
                }
            }

            27 -> {
                p1 as Int?
                activity.updateUnlockRewardCount(p1!!)
                activity.viewModel.isMovieLoaded = true
                activity.launchDataLoad()
            }

            28 -> {
                p1 as Boolean
                (activity.binding as FilmDetailBinding).earnMoneySvga.post(VideoContentActionRunnable(activity, 1))
            }

            else -> {
                p1 as LibraryState
                if (p1.isAdded) {
                    (activity.binding as FilmDetailBinding).tvDetailFilmList.text = activity.getString(R.string.home_add_library)
                    (activity.binding as FilmDetailBinding).ivDetailFilmList.setImageResource(R.drawable.ic_film_detail_liked)
                    // Only additions made by the user play the animation and may offer the
                    // notification guide; other added states show the static icon.
                    if (p1.byUser) {
                        (activity.binding as FilmDetailBinding).lavDetailFilmList.visibility = View.VISIBLE
                        (activity.binding as FilmDetailBinding).ivDetailFilmList.visibility = View.GONE
                        (activity.binding as FilmDetailBinding).lavDetailFilmList.playAnimation()
                        val application = AppContextHelper.getApp()
                        if (NotificationHelper.isTimeToShow(NotificationHelper.lock.getHelper(application))) {
                            val notificationAllowDialog = NotificationGuideDialog().apply {
                                arguments = Bundle().apply {
                                    putInt("param1", 0)
                                }
                            }
                            // The show time is recorded before the dialog is displayed, so the
                            // next time check counts this showing.
                            NotificationHelper.lock.getHelper(AppContextHelper.getApp()).recordShowTime()
                            DialogHelper.showDialogFragment(notificationAllowDialog, activity.supportFragmentManager, "notificationAllowDialog")
                            EventTracker.logPushEvent(0, "1")
                        }
                    } else {
                        (activity.binding as FilmDetailBinding).lavDetailFilmList.visibility = View.GONE
                        (activity.binding as FilmDetailBinding).ivDetailFilmList.visibility = View.VISIBLE
                    }
                } else {
                    (activity.binding as FilmDetailBinding).tvDetailFilmList.text = activity.getString(R.string.home_add_film)
                    (activity.binding as FilmDetailBinding).ivDetailFilmList.setImageResource(R.drawable.ic_film_detail_like)
                    (activity.binding as FilmDetailBinding).lavDetailFilmList.visibility = View.GONE
                    (activity.binding as FilmDetailBinding).ivDetailFilmList.visibility = View.VISIBLE
                }
                // The result is set on every library event, so it always carries the latest state
                // and movieId for the caller.
                activity.setResult(Activity.RESULT_OK, Intent().apply {
                    putExtra("banner_library_result", p1.isAdded)
                    putExtra("banner_library_id", activity.viewModel.movieId)
                })
            }
        }
    }
}
