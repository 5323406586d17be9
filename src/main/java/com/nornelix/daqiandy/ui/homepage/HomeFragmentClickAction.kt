/*
 * One callable object serves many home-page click and observer callbacks. The constructor fixes
 * actionType, and each invoke casts its argument to the type that branch expects before acting on
 * the fragment and its view model. Branches 0, 2 and 7 open banners, 3 resumes the last watched
 * entry held in adLiveData, 4 clears disliked categories and reloads, and 1, 5, 6 and the default
 * branch react to values handed in. The casts throw when the argument does not match its branch,
 * so each instance must only be attached where its expected type arrives.
 */
package com.nornelix.daqiandy.ui.homepage

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.analytics.EventTracker
import app.binding.HomePageBinding
import app.dispatch.AppHelpers
import app.logging2.AppHelper
import tracking.AnalyticsBundleBuilder
import tracking.AnalyticsProvider
import com.nornelix.daqiandy.bean.BannerBean
import com.nornelix.daqiandy.bean.BannerId
import com.nornelix.daqiandy.bean.CategoryHomeContent
import com.nornelix.daqiandy.dataplatform.DataPlatformManager
import com.nornelix.daqiandy.log.LogEventManager
import com.nornelix.daqiandy.room.entity.PlayerHistoryEntity
import com.nornelix.daqiandy.ui.filmdetail.VideoContentLauncher as FilmDetailNavigator
import com.nornelix.daqiandy.ui.vip.VipDialogFactory
import com.tencent.mmkv.MMKV
import navigation.NavHelper

// Click and observer callbacks of the home page, selected by actionType.
class HomeFragmentClickAction(
    val fragment: HomePageFragment,
    val actionType: Int
) : Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        when (actionType) {
            // Branch 0 handles a banner text click: it reports the home banner's redirect id, then
            // does nothing more if the fragment has no activity.
            0 -> {
                p1 as TextView
                val banner = this.fragment.viewModel.homeBanner
                DataPlatformManager.getInstance().reportMovieActionWithTime(1, banner?.redirectId?.toString() ?: "")
                this.fragment.activity?.let { context ->
                    val vm = this.fragment.viewModel
                    // _playAction2 runs BannerPlayAction directly, and _playAction wraps that same
                    // action in HomepageTaskRunner with the view model; both are later handed to
                    // RewardVideoPlayAction.
                    val _playAction2: () -> Unit = { BannerPlayAction(this.fragment, 0).invoke() }
                    val _playAction: () -> Unit = { HomepageTaskRunner(vm, _playAction2, 0).invoke() }
                    // Active members skip the ad-config request and the canRequestAd gate, and go
                    // straight to the wrapped play action.
                    if (AppHelpers.isMemberActive()) {
                        AppHelper.logInfoTagged("DataPlatformConfig.ACTION_REWARD_JUMP====222")
                        DataPlatformManager.getInstance().reportMovieAction(
                            130,
                            "1"
                        )
                        _playAction.invoke()
                    } else {
                        AppHelper.logInfoTagged("home==getAdState===1111")
                        // canRequestAd is cleared before the request starts, so a second tap while
                        // it is false only logs and starts nothing.
                        if (!vm.canRequestAd.get()) {
                            AppHelper.logInfoTagged("home==getAdState===333")
                        } else {
                            AppHelper.logInfoTagged("home==getAdState===222")
                            vm.canRequestAd.set(false)
                            // A fresh boolean holder, starting false, is shared by reference with
                            // the RewardVideoPlayAction built for this tap.
                            val flag = kotlin.jvm.internal.Ref.BooleanRef()
                            // loadAdsConfig is passed as the request, ignoreApiError as the error
                            // handler, and the third lambda builds a RewardVideoPlayAction from
                            // both play actions, the flag and the activity.
                            vm.launch(
                                { vm.loadAdsConfig() },
                                ignoreApiError,
                                { RewardVideoPlayAction(
                                    vm,
                                    _playAction2,
                                    _playAction,
                                    flag,
                                    context
                                ) },
                                false,
                                false
                            )
                        }
                    }
                }
            }
            // Branch 1 receives a non-null Boolean: true shows the loading dialog, false dismisses
            // it.
            1 -> {
                if (p1 as Boolean) {
                    this.fragment.showLoadingDialog()
                } else {
                    this.fragment.dismissLoadingDialog()
                }
            }
            // Branch 2 handles the marquee banner: tracking and clickBanner only run when a
            // marquee banner exists, and clickBanner also needs its id, but jumpBanner is called
            // even with a null banner.
            2 -> {
                p1 as TextView
                if (this.fragment.viewModel.marqueeBanner != null) {
                    this.fragment.viewModel.trackBannerClick(this.fragment.viewModel.marqueeBanner as BannerBean, false)
                }
                if (this.fragment.viewModel.marqueeBanner != null) {
                    (this.fragment.viewModel.marqueeBanner as BannerBean).id?.let { id ->
                        this.fragment.viewModel.clickBanner(1, id.toLong())
                    }
                }
                val bannerBean = this.fragment.viewModel.marqueeBanner
                // The login event carries the banner title, or null when there is no marquee
                // banner.
                EventTracker.trackHomeLoginEvent(1, if (bannerBean != null) bannerBean.title else null)
                this.fragment.viewModel.jumpBanner(
                    this.fragment,
                    false,
                    false,
                    this.fragment.viewModel.marqueeBanner
                )
            }
            // Branch 3 resumes the history entry posted to adLiveData; with no activity or no
            // entry nothing happens.
            3 -> {
                p1 as ConstraintLayout
                this.fragment.activity?.let { context ->
                    EventTracker.trackHomeFeaturedAction(2)
                    val history = this.fragment.viewModel.adLiveData.value as PlayerHistoryEntity?
                    if (history != null) {
                        DataPlatformManager.getInstance().reportMovieActionWithTime(1, history.movieId.toString())
                        // movieType 4 opens the short-video screen; any other type opens the video
                        // activity, passing playTime both as the start position and as
                        // historyTime, along with the saved resolution and language.
                        if (history.movieType == 4) {
                            NavHelper.openShortVideo(context, history.movieId, history.eid)
                        } else {
                            FilmDetailNavigator.startVideoActivity(
                                context,
                                history.movieId,
                                true,
                                history.eid,
                                history.playTime.toLong(),
                                false,
                                0,
                                historyTime = history.playTime.toLong(),
                                historyResolution = history.resolution,
                                historyLanguageId = history.languageId,
                                inputType = "207",
                                needBuy = false
                            )
                        }
                    }

                }
            }
            4 -> {
                // Clears the disliked categories and reloads the home content
                p1 as View
                // With no disliked ids this branch does nothing.
                if (!this.fragment.getDislikedIds().isEmpty()) {
                    // Deletes only the entry under getDislikeKey() in the "category_dislike_sp"
                    // MMKV store, leaving other keys there untouched.
                    val mmkv = MMKV.mmkvWithID("category_dislike_sp", 2)
                    mmkv.removeValueForKey(this.fragment.getDislikeKey())
                    // The footer is removed only if one was recorded, and the field is cleared so
                    // it is not removed twice.
                    if (this.fragment.hiddenFooterView != null) {
                        this.fragment.homeAdapter.removeAllFooterView()
                        this.fragment.hiddenFooterView = null
                    }
                    this.fragment.hasHiddenCollections = false
                    this.fragment.hasPendingRestore = false
                    // The fragment flags are reset and load-more is turned off and its
                    // no-more-data state cleared before the category list is requested again with
                    // the view model's page size and the fragment's location id.
                    this.fragment.pendingLoad = true
                    (this.fragment.binding as HomePageBinding).refreshLayout.setEnableLoadMore(false)
                    (this.fragment.binding as HomePageBinding).refreshLayout.setNoMoreData(false)
                    this.fragment.viewModel.loadCategoryData(
                        this.fragment.viewModel.pageSize,
                        this.fragment.getLocationId(),
                        false
                    )
                }
            }
            // Branch 5 shows an empty dialog from VipDialogFactory in the child fragment manager
            // under the tag "MovieTicketGetDialogFra", whatever Boolean arrives.
            5 -> {
                p1 as Boolean

                val dialog1 = VipDialogFactory.createEmptyDialog()
                dialog1.show(this.fragment.childFragmentManager, "MovieTicketGetDialogFra")
            }
            6 -> {
                // Branch 6 takes a possibly null banner: it always hides the loading dialog and
                // binds the value, null included, but schedules the draw event only for a real
                // banner.
                val banner = p1 as BannerBean?
                this.fragment.hideLoadingDialog()
                this.fragment.bindBanner(banner)
                if (banner != null) {
                    this.fragment.scheduleDrawEvent()
                }
            }
            // Branch 7 handles a banner image click: the event name follows fragment.bannerId,
            // each event goes to both the analytics provider and LogEventManager, and an unmatched
            // id logs nothing.
            7 -> {
                p1 as ImageView
                when (this.fragment.bannerId) {
                    BannerId.SELETED.value -> {
                        val builder = AnalyticsBundleBuilder()
                        val analytics = AnalyticsProvider.getAnalytics()
                        val bundle = builder.bundle
                        analytics.logEvent("home_featured_click_banner_pic", bundle)
                        AppHelpers.logEvent(bundle, LogEventManager.instance, "home_featured_click_banner_pic")
                    }
                    BannerId.TV.value -> {
                        val builder = AnalyticsBundleBuilder()
                        val analytics = AnalyticsProvider.getAnalytics()
                        val bundle = builder.bundle
                        analytics.logEvent("home_tvshow_click_banner_pic", bundle)
                        AppHelpers.logEvent(bundle, LogEventManager.instance, "home_tvshow_click_banner_pic")
                    }
                    BannerId.FILM.value -> {
                        val builder = AnalyticsBundleBuilder()
                        val analytics = AnalyticsProvider.getAnalytics()
                        val bundle = builder.bundle
                        analytics.logEvent("home_movie_click_banner_pic", bundle)
                        AppHelpers.logEvent(bundle, LogEventManager.instance, "home_movie_click_banner_pic")
                    }
                    BannerId.ANIME.value -> {
                        val builder = AnalyticsBundleBuilder()
                        val analytics = AnalyticsProvider.getAnalytics()
                        val bundle = builder.bundle
                        analytics.logEvent("home_anime_click_banner_pic", bundle)
                        AppHelpers.logEvent(bundle, LogEventManager.instance, "home_anime_click_banner_pic")
                    }
                }
                // The jump and the click report run for every bannerId; the click report is
                // skipped only when currentBannerId is null.
                this.fragment.viewModel.jumpBanner(
                    this.fragment,
                    false,
                    false,
                    this.fragment.viewModel.homeBanner
                )
                val id = this.fragment.currentBannerId
                if (id != null) {
                    this.fragment.viewModel.clickBanner(1, id.toLong())
                }
            }
            else -> {
                // Any other actionType expects a CategoryHomeContent; a null value makes the !!
                // throw.
                val content = p1 as CategoryHomeContent?
                this.fragment.homeAdapter.refreshComingSoonItem(content!!)
            }
        }
        return Unit
    }
}
