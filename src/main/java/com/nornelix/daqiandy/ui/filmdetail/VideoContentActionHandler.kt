/*
 * Turns events from the film detail screen into UI changes on a VideoContentActivity. Each
 * instance is bound to one action id, and the loosely typed parameter is cast to whatever that
 * id's branch expects: a state object, a purchase bean, a Boolean, a String or the view that was
 * tapped. The handler keeps no state of its own. Every branch reads and writes the activity's
 * binding, view model, dialog fields, fragment and title lists and stored event-bus observers, so
 * the effects last beyond the call. The work covered includes icon and animation toggles, payment
 * hand-off, the renewal countdown overlay, rebuilding the tab pages for a newly selected movie,
 * permission checks before downloads, and opening share, report, score and rank screens.
 */
package com.nornelix.daqiandy.ui.filmdetail

import logging.LogUtil
import android.animation.ValueAnimator
import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import app.analytics.EventTracker
import app.analytics.MovieDataEvent
import app.view.hooks.installSafeClick
import com.aliyun.svideo.common.utils.FastClickUtil
import com.nornelix.daqiandy.app.AppContextHelper
import com.nornelix.daqiandy.bean.FilmBuyBean
import com.nornelix.daqiandy.bean.MovieResult
import com.nornelix.daqiandy.bean.RenewRemindBean
import com.nornelix.daqiandy.bean.ReportTypeBean
import com.nornelix.daqiandy.bean.VipPurchaseProductRespBean
import com.nornelix.daqiandy.config.AdsConfig
import com.nornelix.daqiandy.dataplatform.DataPlatformManager
import com.nornelix.daqiandy.ui.download.TabIndicatorAdapter
import com.nornelix.daqiandy.ui.filmdetail.fragment.DownloadState
import com.nornelix.daqiandy.ui.filmdetail.fragment.FilmDetailFragment
import com.nornelix.daqiandy.ui.filmdetail.fragment.FilmScoreDialogFragment
import com.nornelix.daqiandy.ui.filmdetail.fragment.LikeState
import com.nornelix.daqiandy.ui.filmdetail.fragment.MovieCommentFragment
import com.nornelix.daqiandy.ui.filmdetail.fragment.ReduceTimeTipDialog
import com.nornelix.daqiandy.ui.filmdetail.fragment.TitbitsFragment
import com.nornelix.daqiandy.ui.filmrank.FilmRankNewActivity
import com.nornelix.daqiandy.ui.home.HomeAnimationUpdater
import com.nornelix.daqiandy.ui.report.ReportVideoDialogFragment
import com.nornelix.daqiandy.ui.share.ShareContentDialog
import com.nornelix.daqiandy.ui.share.ShareUtils
import com.nornelix.daqiandy.ui.vip.LoadingDialogFragment
import com.nornelix.daqiandy.utils.CommonUtils
import com.nornelix.daqiandy.utils.RegionUtils
import com.nornelix.daqiandy.widgets.AnimatorEndListener
import com.nornelix.daqiandy.widgets.SimpleTipDialogFragment
import com.hugewaves.vidiwave.R
import com.jeremyliao.liveeventbus.LiveEventBus
import androidx.lifecycle.Observer
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import permissions.dispatcher.PermissionUtils

/**
 * Implements the function type (Any?) -> Unit, so one instance can be passed wherever such a
 * callback is accepted. actionId is fixed at construction and picks the branch on every call,
 * while activity supplies all the state the branches touch.
 */
class VideoContentActionHandler(
    private val activity: VideoContentActivity,
    private val actionId: Int
) : (Any?) -> Unit {

    /**
     * Each id expects one parameter type, and a payload of any other type throws
     * ClassCastException at the cast. An id with no branch of its own falls into the final else
     * branch, which expects an ImageView.
     */
    override fun invoke(param: Any?) {
        when (actionId) {
            0 -> {
                val state = param as DownloadState

                // While downloading, the static icon is hidden and the animated view plays in its
                // place. Otherwise the static icon is reset to the download drawable and shown
                // again, and the animated view is hidden.
                if (state.isDownloading) {

                    activity.binding.ivDownload.isGone = true

                    activity.binding.lavDetailDownload.isVisible = true
                    activity.binding.lavDetailDownload.playAnimation()
                } else {
                    activity.binding.ivDownload.setImageResource(R.drawable.ic_detail_downloads)
                    activity.binding.ivDownload.isVisible = true

                    activity.binding.lavDetailDownload.isGone = true
                }
            }

            1 -> {
                val state = param as LikeState
                // Only isLike == 1 counts as liked. The icon mapping sends 1 to the like drawable,
                // 2 to the dislike drawable and any other value to the neutral drawable, so a
                // disliked or neutral state never plays the animation.
                val needLike = state.isLike == 1

                val resId = when (state.isLike) {
                    1 -> R.drawable.ic_detail_dolike
                    2 -> R.drawable.ic_detail_dislike
                    else -> R.drawable.ic_detail_will_like
                }
                activity.binding.ivDetailLike.setImageResource(resId)

                if (needLike) {
                    // The animation plays only for a like the user just made (byUser). A like that
                    // arrives with loaded data shows the static liked icon, so the animation does
                    // not replay each time the film is opened.
                    if (state.byUser) {
                        activity.binding.lavDetailLike.isVisible = true
                        activity.binding.ivDetailLike.isGone = true
                        activity.binding.lavDetailLike.playAnimation()
                    } else {
                        activity.binding.lavDetailLike.isGone = true
                        activity.binding.ivDetailLike.isVisible = true
                    }
                } else {
                    activity.binding.lavDetailLike.isGone = true
                    activity.binding.ivDetailLike.isVisible = true
                }

            }

            2 -> {
                val buy = param as FilmBuyBean

                // A null or empty payUrl skips the whole block, which leaves the coupon and
                // payment dialogs open.
                buy.payUrl?.takeIf { it.isNotEmpty() }?.let { url ->

                    // 关闭商品列表页
                    if (activity.vipCouponDialog?.dialog?.isShowing == true) {
                        activity.vipCouponDialog?.dismiss()
                    }
                    // 打开支付链接
                    activity.openSystemWeb(url)
                    // Set on the view model only after the external payment page has been opened.
                    activity.viewModel.isOfflineMode = true
                    // 关闭支付页面
                    if (activity.vipDialog?.dialog?.isShowing == true) {
                        activity.vipDialog?.dismiss()
                    }
                }
            }

            3 -> {
                val buy = param as VipPurchaseProductRespBean
                buy.payUrl?.takeIf { it.isNotEmpty() }?.let { url ->
                    // 关闭商品列表页
                    if (activity.vipCouponDialog?.dialog?.isShowing == true) {
                        activity.vipCouponDialog?.dismiss()
                    }
                    // 打开支付链接
                    activity.openSystemWeb(url)
                    // Keeps the order id on the activity, or -1 when the response has none. Branch
                    // 7 resets it to -1 once a payment result arrives.
                    activity.episodeId2 = buy.orderId ?: -1L
                    // 关闭支付页面
                    if (activity.vipDialog?.dialog?.isShowing == true) {
                        activity.vipDialog?.dismiss()
                    }

                }
            }

            4 -> {
                val sure = param as Boolean
                // The CPF error is shown only while the coupon dialog is visible, and it is always
                // shown with true whatever Boolean arrives.
                if (activity.vipCouponDialog?.dialog?.isShowing == true) {
                    activity.vipCouponDialog?.showCpfError(true)
                }
            }

            5 -> {
                val errorMsg = param as String
                // Forwards the error text to the coupon dialog only while that dialog is visible;
                // otherwise the message is dropped.
                if (activity.vipCouponDialog?.dialog?.isShowing == true) {
                    activity.vipCouponDialog?.showError(errorMsg)
                }
            }

            6 -> {
                val isShow = param as Boolean

                if (isShow) {
                    // The loading dialog is created lazily and then reused. It is shown only when
                    // the activity is not finishing and the fragment is not already added, because
                    // showing an added fragment again makes FragmentManager throw.
                    if (activity.isFinishing.not() && activity.vipOfferDialog?.isAdded != true) {
                        if (activity.vipOfferDialog == null) {
                            activity.vipOfferDialog = LoadingDialogFragment()
                        }
                        activity.vipOfferDialog?.show(
                            activity.supportFragmentManager,
                            "WaitPayChannelDialog"
                        )
                    }
                } else {
                    // Hiding checks showsDialog before dismissing, so a false payload with no
                    // dialog ever created does nothing.
                    if (activity.vipOfferDialog?.showsDialog == true) {
                        activity.vipOfferDialog?.dismiss()
                    }
                }
            }

            7 -> {
                val payResult = param as Boolean
                // The stored order id is cleared before either tip appears, whether the payment
                // succeeded or failed.
                activity.episodeId2 = -1L
                if (payResult) {
                    // Success shows a tip with an empty click callback and a lighted button style.
                    // Failure passes null for the callback, button background and text color.
                    val tipDialog = SimpleTipDialogFragment()
                    tipDialog.showTip(
                        activity.supportFragmentManager,
                        R.drawable.ic_pay_success,
                        activity.getString(R.string.congratulations),
                        activity.getString(R.string.your_premium_has_activated),
                        {

                        },
                        R.drawable.shape_general_button_lighted,
                        Color.parseColor("#000000")
                    )
                } else {

                    val tipDialog = SimpleTipDialogFragment()
                    tipDialog.showTip(
                        activity.supportFragmentManager,
                        R.drawable.ic_pay_failure,
                        activity.getString(R.string.sorry_payment_failed),
                        activity.getString(R.string.please_try_payment_again),
                        null,
                        null,
                        null
                    )
                }
            }
            8 -> {
                val visible = param as Boolean
                activity.binding.llBack.post {
                }

                // The Boolean payload is not read here; each call shows the banner ad.
                activity.showBannerAd(true)
            }
            9 -> {
                val show = param as Boolean
                // The Boolean is inverted before it reaches the popup: true sends result(false)
                // and false sends result(true), and in both cases only while the quality popup is
                // showing.
                if (show) {
                    if (activity.qualityPopup?.isShowing == true) {
                        activity.qualityPopup?.result(false)
                    }
                } else {
                    if (activity.qualityPopup?.isShowing == true) {
                        activity.qualityPopup?.result(true)
                    }
                }
            }

            10 -> {
                val remindBean = param as RenewRemindBean
                val binding = activity.binding.detailPlayer.binding
                val layout = binding.countdownLayout
                // The countdown overlay is made visible before the animator starts, so the ring is
                // drawn from its first frame.
                layout.root.visibility = View.VISIBLE

                // The countdown ring runs from a full circle down to zero
                val countdownView = layout.countdownCircleView
                // The value falls from 360 to 0 over the view's own duration. The linear
                // interpolator makes the ring shrink at a constant rate. The end listener hides
                // the overlay when the count reaches zero, and the animator is stored on the view
                // so the view can reach it later.
                val animator = ValueAnimator.ofFloat(360.0f, 0.0f)
                animator.duration = countdownView.duration
                animator.interpolator = LinearInterpolator()
                animator.addUpdateListener(HomeAnimationUpdater(countdownView, 3))
                animator.addListener(AnimatorEndListener {
                    activity.binding.detailPlayer.binding.countdownLayout.root.visibility = View.GONE
                })
                animator.start()
                countdownView.animator = animator

                // The unit string picks a pair of resources, and expireAfter exactly 1 picks the
                // singular one. For example, unit "hours" with expireAfter 5 formats
                // expiration_unit_hours with "5". A null expireAfter is formatted as "0" with the
                // plural resource, and an unrecognised unit leaves the text empty.
                val time = when (remindBean.unit) {
                    "minutes" -> {
                        if (remindBean.expireAfter == 1) {
                            AppContextHelper.getApp().getString(
                                R.string.expiration_unit_minute,
                                (remindBean.expireAfter ?: 0).toString()
                            )
                        } else {
                            AppContextHelper.getApp().getString(
                                R.string.expiration_unit_minutes,
                                (remindBean.expireAfter ?: 0).toString()
                            )
                        }
                    }

                    "days" -> {
                        if (remindBean.expireAfter == 1) {
                            AppContextHelper.getApp().getString(
                                R.string.expiration_unit_day,
                                (remindBean.expireAfter ?: 0).toString()
                            )
                        } else {
                            AppContextHelper.getApp().getString(
                                R.string.expiration_unit_days,
                                (remindBean.expireAfter ?: 0).toString()
                            )
                        }
                    }

                    "hours" -> {
                        if (remindBean.expireAfter == 1) {
                            AppContextHelper.getApp().getString(
                                R.string.expiration_unit_hour,
                                (remindBean.expireAfter ?: 0).toString()
                            )
                        } else {
                            AppContextHelper.getApp().getString(
                                R.string.expiration_unit_hours,
                                (remindBean.expireAfter ?: 0).toString()
                            )
                        }
                    }

                    else -> {
                        ""
                    }
                }

                layout.daysUntilExpiration.text = time
                // months == 1 picks the singular resource, and any other value, null included,
                // picks the plural one. A null renewPrice is passed as 0 to
                // RegionUtils.getMoneyUnit, which produces the currency text.
                val fullPrice = if (remindBean.months == 1) {
                    AppContextHelper.getApp().getString(
                        R.string.s1_s2_month,
                        RegionUtils.getMoneyUnit(remindBean.renewPrice ?: 0, activity),
                        remindBean.months.toString()
                    )
                } else {
                    AppContextHelper.getApp().getString(
                        R.string.s1_s2_months,
                        RegionUtils.getMoneyUnit(remindBean.renewPrice ?: 0, activity),
                        remindBean.months.toString()
                    )
                }
                // The formatted price is inserted into the renew sentence first, so that
                // colorSubstring below can find the same fullPrice text inside it.
                layout.renewOneMonth.text = AppContextHelper
                    .getApp()
                    .getString(
                        R.string.renew_now_for_only_1_s,
                        fullPrice

                    )
                // Colours the renew text white and then recolours the fullPrice substring with the
                // highlight colour. If the formatted sentence did not contain fullPrice verbatim,
                // the search below would have nothing to match.
                CommonUtils.colorSubstring(
                    ContextCompat.getColor(AppContextHelper.getApp(), R.color.white),
                    ContextCompat.getColor(AppContextHelper.getApp(), R.color.color_FFE291),
                    layout.renewOneMonth,
                    fullPrice,

                    )
                // Tapping the ring or the content area hides the overlay at once. The animator
                // keeps running, and its end listener sets GONE again when it finishes.
                layout.countdownCircleView.installSafeClick {
                    activity.binding.detailPlayer.binding.countdownLayout.root.visibility = View.GONE

                }

                layout.contentLayout.installSafeClick {

                    activity.binding.detailPlayer.binding.countdownLayout.root.visibility = View.GONE

                }
                // Each time the overlay is shown, the popup event is recorded with type 15 and a
                // local play log is reported.
                EventTracker.trackPopupEvent(15)
                activity.viewModel.reportPlayLogLocal()


            }
            11 -> {
                val content = param as String

                // The completion callback passed to shareText is empty, so nothing follows on this
                // side once the share finishes.
                ShareUtils.shareText(activity, content) {

                }

            }
            12 -> {
                // Because of type erasure this cast does not check the element type at runtime. An
                // element that is not a ReportTypeBean only fails later, when it is read as one.
                val list = param as MutableList<ReportTypeBean>
                // The activity is the dialog's callback. Its item list is cleared and refilled
                // from the payload before it is shown, and the dialog is kept in reportDialog.
                activity.reportDialog = ReportVideoDialogFragment().apply {
                    callback = this@VideoContentActionHandler.activity
                    items.clear()
                    items.addAll(list)
                    this.showDialog(this@VideoContentActionHandler.activity.supportFragmentManager)
                }
            }
            13 -> {
                // The timestamp makes a new key for every selected similar movie. The bean is
                // posted under that key, and the same key goes into the new FilmDetailFragment's
                // arguments so the fragment can find that movie's data.
                val dataKey = "film_detail_similar_data_${System.currentTimeMillis()}"
                val bean = param as MovieResult.MovieBean

                LiveEventBus.get<Any>(dataKey).post(MovieDataEvent(bean))
                // The movie is handled before the title check, so a bean without a title still
                // goes through handleMovie but keeps the existing tabs. Branch 14 makes the same
                // call with true and rebuilds nothing.
                activity.handleMovie(bean, false)

                val transitionParams = activity.transitionParams
                val fragments = activity.fragments
                val titles = activity.fragmentTags

                if (bean.title != null) {

                    // The current pages are hidden before the activity's shared fragment and title
                    // lists are cleared and refilled.
                    activity.pagerAdapter?.hide()

                    // 1. 数据准备
                    fragments.clear()
                    titles.clear()

                    // 记录原始 Key
                    val keyForPage0 = dataKey

                    // 2. 第一页：相似推荐
                    val detailTitle = activity.getString(R.string.detail_nav_similar_recommendations)
                    // Titles and fragments are appended in lockstep, so titles[i] labels
                    // fragments[i]. Page 0 is similar titles, page 1 is comments, and page 2
                    // exists only when the movie has titbits, which gives two or three pages.
                    titles.add(detailTitle)

                    LogUtil.debug("dataKey==", keyForPage0)

                    activity.infoFragment = FilmDetailFragment().apply {
                        arguments = Bundle().apply {
                            putString("dataKey", keyForPage0)
                            putString("input_type", this@VideoContentActionHandler.activity.pendingSource)
                        }
                    }.also(fragments::add)

                    activity.commentTotal = bean.commentTotal

                    // 3. 第二页：影片评论
                    val commentTitle = activity.getString(R.string.detail_nav_film_comment)
                    titles.add(commentTitle)

                    val movieId = bean.id
                    fragments.add(MovieCommentFragment().apply {
                        arguments = Bundle().apply {
                            // The movie id key is written only when the id is non-null, so the
                            // comment fragment gets an empty bundle otherwise.
                            if (movieId != null) {
                                putLong("movie_id_param", movieId)
                            }
                        }
                    })

                    // 4. 第三页：预告片与亮点
                    val trailerList = bean.titbits?.toMutableList()
                    // The current episode id is read before the trailer page is built, so the page
                    // opens for the episode that is selected now.
                    val currentEpId = activity.viewModel.getCurrentEpisode()?.id

                    if (!trailerList.isNullOrEmpty()) {
                        val extraTabTitle = activity.getString(R.string.detail_nav_trailer_and_highlights)
                        titles.add(extraTabTitle)

                        val movieTitle = bean.title
                        activity.playFragment = TitbitsFragment().apply {
                            arguments = Bundle().apply {
                                if (movieId != null) {
                                    putLong("movie_id_param", movieId)
                                }
                                if (currentEpId != null) {
                                    putLong("episode_id_param", currentEpId)
                                }
                                // The titbits are copied into an ArrayList because
                                // putParcelableArrayList accepts only that type.
                                putParcelableArrayList("titbits_param", ArrayList(trailerList))
                                if (movieTitle != null) {
                                    putString("title_param", movieTitle)
                                }
                            }
                        }.also(fragments::add)
                    }


                    val commonNavigator = CommonNavigator(activity).apply {
                        scrollPivotX = 0.65f
                    }
                    val tabIndicatorAdapter = TabIndicatorAdapter(activity, titles)
                    commonNavigator.adapter = tabIndicatorAdapter
                    // Adjust mode spreads the two or three tabs across the indicator's width
                    // instead of letting them scroll.
                    commonNavigator.isAdjustMode = true

                    // Both events carry the new comment count as an Int for tab 1. The observers
                    // live as long as the activity, and each title-bearing load replaces the
                    // previous pair.
                    activity.commentNumObserver?.let { LiveEventBus.get<Any>("movie_comment_num_changed").removeObserver(it) }
                    activity.commentDeleteObserver?.let { LiveEventBus.get<Any>("movie_comment_delete").removeObserver(it) }
                    // Both observers update tab index 1, the comments page. A payload that is not
                    // an Int throws ClassCastException inside the observer.
                    val numObserver = Observer<Any> { count ->

                        tabIndicatorAdapter.setCount(1, count as Int)
                    }
                    val deleteObserver = Observer<Any> { count ->

                        tabIndicatorAdapter.setCount(1, count as Int)
                    }
                    activity.commentNumObserver = numObserver
                    activity.commentDeleteObserver = deleteObserver
                    LiveEventBus.get<Any>("movie_comment_num_changed")
                        .observe(activity, numObserver)
                    LiveEventBus.get<Any>("movie_comment_delete")
                        .observe(activity, deleteObserver)
                    // The navigator is attached only after its adapter is set, so the indicator
                    // builds its tabs from the new titles.
                    activity.binding.magicIndicator.navigator = commonNavigator

                    // 6. 综合设置
                    transitionParams.attachMagicIndicator(activity.binding.magicIndicator)
                    // The previously selected position is reselected without animation and its
                    // fragment is shown, so the tab index carries over from the last movie.
                    transitionParams.handlePageSelected(activity.currentPosition, false)
                    activity.showFragmentAt(activity.currentPosition)

                    activity.castFlag = false
                    // The download function is enabled in the info page only when the movie has no
                    // episode list.
                    val moduleDownloadFunc = !activity.viewModel.hasEpisodes()
                    // These flags are written into the Bundle the fragment already holds. The
                    // fragment sees them the next time it reads its arguments, and setArguments is
                    // never called again.
                    activity.infoFragment?.arguments?.apply {
                        putBoolean("module_stop_play", false)
                    }
                    activity.infoFragment?.arguments?.apply {
                        putBoolean("module_download_func", moduleDownloadFunc)
                    }
                    activity.infoFragment?.hideContentViews(false)

                    val rootView = activity.binding.rootView
                    // The flags run at once only when the root has been laid out and no new layout
                    // is pending. Otherwise a layout listener is registered, and it removes itself
                    // on the first layout change so it runs at most once.
                    if (rootView.isLaidOut && !rootView.isLayoutRequested) {
                        val isFull = activity.intent.getBooleanExtra("is_full", false)
                        val needBuy = activity.intent.getBooleanExtra("need_buy", false)
                        androidx.media3.exoplayer.f_2.v("needBuy====2222===", needBuy)

                        // 如果需要购买，强制 trulyExclusive 为 false
                        val trulyExclusive = if (needBuy) false else isFull

                        // The movie counts as VIP when movieType is 2 and memberLevel is 1 or 2.
                        // If the movie has not loaded, every comparison against null is false, so
                        // the movie does not count as VIP.
                        val isVip =
                            activity.viewModel.getMovieOrNull()?.movieType == 2 && (activity.viewModel.getMovieOrNull()?.memberLevel == 1 || activity.viewModel.getMovieOrNull()?.memberLevel == 2)

                        if (isVip && !trulyExclusive) {
                            activity.lifecycleScope.launch {
                                delay(300)
                            }
                        }
                    } else {
                        rootView.addOnLayoutChangeListener(object :
                            View.OnLayoutChangeListener {
                            override fun onLayoutChange(
                                v: View,
                                left: Int,
                                top: Int,
                                right: Int,
                                bottom: Int,
                                oldLeft: Int,
                                oldTop: Int,
                                oldRight: Int,
                                oldBottom: Int
                            ) {
                                rootView.removeOnLayoutChangeListener(this)

                            }
                        })
                    }
                }

            }

            14 -> {
                val bean = param as MovieResult.MovieBean

                activity.handleMovie(bean, true)
            }

            15 -> {
                // Ids 15 and 16 both close the detail screen and ignore the payload.
                activity.finish()
            }

            16 -> {

                activity.finish()
            }

            17 -> {

                // The current movie is reloaded using its id as a String together with the
                // activity's launch intent.
                activity.viewModel.loadMovie(activity.viewModel.movieId.toString(), activity.intent)
            }
            18 -> {
                val finalTextLike = param as LinearLayout
                // A logged-in user gets the like popup at once, built with the tapped layout's
                // context. Otherwise checkLoginAndRun takes the user through login, with the popup
                // passed as the follow-up and the activity as the context.
                if (activity.viewModel.isLogin()) {
                    activity.showLikePopup(finalTextLike.context)
                } else {

                    activity.viewModel.checkLoginAndRun(activity) {
                        activity.showLikePopup(activity)
                    }
                }
            }
            19 -> {
                val layout = param as LinearLayout
                // A new dialog is built on every click. It shows the cover, title and intro of the
                // current movie, and each of these is null when the movie has not loaded.
                val shareContentDialog = ShareContentDialog()

                shareContentDialog.showShareDialog(
                    activity.supportFragmentManager,
                    activity.viewModel.getMovieOrNull()?.coverVerticalImage,
                    activity.viewModel.getMovieOrNull()?.title,
                    activity.viewModel.getMovieOrNull()?.briefIntroduction,
                    activity.viewModel.movieId
                )
                activity.viewModel.reportFilmData()

                // This observer is tied to the activity and replaces the one from the previous
                // share click. Posting the event closes the dialog.
                activity.shareDialogObserver?.let { LiveEventBus.get<Any>("film_detail_share_dialog").removeObserver(it) }
                // The observer holds this exact dialog instance. Removing the previous observer
                // first keeps an earlier share dialog's observer from also reacting to the event.
                val shareObserver = Observer<Any> {
                    shareContentDialog.dismiss()
                }
                activity.shareDialogObserver = shareObserver
                LiveEventBus.get<Any>("film_detail_share_dialog")
                    .observe(activity, shareObserver)
            }
            20 -> {

                val list = param as MutableList<MovieResult.EpisodeBean>

                // Rapid repeat taps are ignored. The episode list and a start index of 0 are
                // stored before the permission request, so they are in place when the permission
                // result comes back.
                if (FastClickUtil.isFastClick().not()) {
                    activity.pendingEpisodeIndex = 0
                    activity.episodeList = list
                    if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.S_V2) {
                        FilmDetailPermissions.requestStoragePermission(activity)
                    } else {
                        FilmDetailPermissions.requestNotificationPermission(activity)
                    }

                }
            }
            21 -> {
                val finalTextDownload = param as LinearLayout
                // Up to API 32 (S_V2) the storage permissions gate the download, and from API 33
                // the notification permissions do. If the permissions are already granted, the
                // matching track action runs at once.
                if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.S_V2) {
                    if (Build.VERSION.SDK_INT > Build.VERSION_CODES.S_V2) {
                        activity.trackFirstAction()
                    } else {
                        if (PermissionUtils.hasSelfPermissions(
                                activity,
                                *FilmDetailPermissions.storagePermissions
                            )
                        ) {
                            activity.trackFirstAction()
                        } else {
                            // When the system advises a rationale, the explanation dialog is shown
                            // first. Otherwise the permissions are requested directly.
                            val shouldShowRatio = PermissionUtils.shouldShowRequestPermissionRationale(
                                activity,
                                *FilmDetailPermissions.storagePermissions
                            )
                            if (shouldShowRatio) {
                                activity.showStoragePermissionDialog(PermissionRequestHandler(activity))
                            } else {
                                // The result arrives in the activity's onRequestPermissionsResult
                                // with request code 21, or 22 for the notification request below.
                                ActivityCompat.requestPermissions(
                                    activity,
                                    FilmDetailPermissions.storagePermissions,
                                    21
                                )
                            }
                        }

                    }
                } else {
                    if (PermissionUtils.hasSelfPermissions(
                            activity,
                            *FilmDetailPermissions.notificationPermissions
                        )
                    ) {
                        activity.trackSecondAction()
                    } else {
                        val shouldShowRatio = PermissionUtils.shouldShowRequestPermissionRationale(
                            activity,
                            *FilmDetailPermissions.notificationPermissions
                        )
                        if (shouldShowRatio) {
                            activity.showDownloadPermissionDialog(PermissionResultCallback(activity))
                        } else {
                            ActivityCompat.requestPermissions(
                                activity,
                                FilmDetailPermissions.notificationPermissions,
                                22
                            )
                        }
                    }
                }

            }
            22 -> {
                val finalButtonPaly = param as ConstraintLayout

                // The watch-buy click is logged with 1 before playback is attempted, so it is
                // recorded even when playIfLoggedIn does not start playback.
                EventTracker.logWatchBuy(1)

                activity.playIfLoggedIn()
            }

            23 -> {
                val finalButtonPaly = param as ConstraintLayout

                // The dialog opens only when the ads state, its times value and the current movie
                // id are all present; otherwise the tap does nothing. A null content string
                // becomes "" in the dialog arguments.
                if (activity.viewModel.adsState3 != null && activity.viewModel.adsState3?.times != null && activity.viewModel.getMovieOrNull()?.id != null) {
                    EventTracker.reportEarlyAccess(1)
                    val adsTimes = activity.viewModel.adsState3?.times ?: 0
                    val adsContent = activity.viewModel.adsState3?.content ?: ""
                    val movieId = activity.viewModel.getMovieOrNull()?.id!!

                    val dialog = ReduceTimeTipDialog().apply {
                        arguments = Bundle().apply {
                            putInt("param1", adsTimes)
                            putString("param2", adsContent)
                            putLong("param3", movieId)
                        }
                    }
                    // The reduce-time dialog is stored in the commentInputDialog field, which
                    // replaces whatever dialog that field held before.
                    activity.commentInputDialog = dialog
                    dialog.show(activity.supportFragmentManager, "ReduceTimeFragment")
                }


            }
            24 -> {
                val finalTextComment = param as ImageView

                // A logged-out user's click is deferred until login succeeds, and a logged-in
                // user's click posts at once. Either way, true is posted on the comment button
                // channel.
                if (!activity.viewModel.isLogin()) {
                    activity.viewModel.observeLoginSuccess(activity) {
                        LiveEventBus.get<Any>("movie_comment_btn_click").post(true)
                    }


                } else {
                    LiveEventBus.get<Any>("movie_comment_btn_click").post(true)
                }
            }
            25 -> {
                val finalTextAiList = param as ImageView
                // Same login gate as branch 18: the AI config loads right away for a logged-in
                // user, or after checkLoginAndRun otherwise.
                if (activity.viewModel.isLogin() == false) {

                    activity.viewModel.checkLoginAndRun(activity) {
                        activity.viewModel.loadAiConfig()
                    }

                } else {
                    activity.viewModel.loadAiConfig()
                }

            }
            26 -> {
                val finalTextJxp = param as TextView
                // The honor tag id serves as the rank id. Without it the branch returns before
                // opening the rank screen or logging anything. Branch 27 does the same with the
                // download tag and rank_type 2.
                val movieId = activity.viewModel.getMovieOrNull()?.honorTag?.id
                if (movieId == null) {
                    return
                }

                activity.startActivity(Intent(activity, FilmRankNewActivity::class.java).apply {
                    putExtra("rankId", movieId)
                    putExtra("movie_type", activity.viewModel.getMovieOrNull()?.movieType!!)
                    putExtra("rank_type", 1)
                })
                EventTracker.logDetailMainEvent(status = 17)
            }
            27 -> {
                val finalTextYsr = param as TextView
                val movieId = activity.viewModel.getMovieOrNull()?.downloadTag?.id
                if (movieId == null) {
                    return
                }

                activity.startActivity(Intent(activity, FilmRankNewActivity::class.java).apply {
                    putExtra("rankId", movieId)
                    putExtra("movie_type", activity.viewModel.getMovieOrNull()?.movieType!!)
                    putExtra("rank_type", 2)
                })
                EventTracker.logDetailMainEvent(status = 17)
            }
            28 -> {
                val finalTextScore = param as LinearLayout
                // The score dialog is created once with the movie id current at that time, and the
                // same instance is shown on every later tap.
                if (activity.castFragment == null) {
                    val movieId = activity.viewModel.movieId
                    activity.castFragment = FilmScoreDialogFragment().apply {
                        arguments = Bundle().apply {
                            putLong("param1", movieId)
                        }
                    }
                }
                activity.castFragment?.show(
                    activity.supportFragmentManager,
                    "filmScoreFragment"
                )
                EventTracker.logDetailMainEvent(status = 15)

            }
            else -> {

                // The turntable event is logged on every tap. The banner is reported and loaded
                // only when the view model holds an activity and AdsConfig has a banner. A banner
                // without an id is reported as 0.
                val it = param as ImageView
                EventTracker.logTurntableEvent(0, false)
                if (activity.viewModel.activity != null) {
                    val bannerBean = AdsConfig.bannerBean
                    if (bannerBean != null) {
                        val movieId = bannerBean.id ?: 0L
                        DataPlatformManager.getInstance()
                            .reportViewing(
                                movieId,
                                null,
                                1
                            )
                        // The banner ad loads after the viewing report has been sent, and it
                        // receives the activity's page source.
                        activity.viewModel.loadBannerAd(bannerBean, activity, activity.pageSource)
                    }
                }

            }
        }

    }
}
