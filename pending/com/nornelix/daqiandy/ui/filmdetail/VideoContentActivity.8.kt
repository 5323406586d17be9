package com.nornelix.daqiandy.ui.filmdetail

import android.content.res.Configuration
import android.os.Bundle
import android.view.View
import binding.FilmDetailActivityFilmBinding
import com.nornelix.base.view.BaseBootSheetDialogFragment
import com.nornelix.daqiandy.app.DqApplication
import com.nornelix.daqiandy.bean.AdsMaxStateBean
import com.nornelix.daqiandy.bean.CommonPopupDialogBean
import com.nornelix.daqiandy.bean.EpisodeSelectedData
import com.nornelix.daqiandy.config.AdsConfig
import com.nornelix.daqiandy.dataplatform.DataPlatformManager
import com.nornelix.daqiandy.member.VipManager
import com.nornelix.daqiandy.ui.charactertopic.StringUtil
import com.nornelix.daqiandy.ui.charactertopic.share.ShareFragment
import com.nornelix.daqiandy.ui.filmdetail.fragment.AdUnlockDialogFragment
import com.nornelix.daqiandy.ui.filmdetail.fragment.BottomFilmBuyFragment
import com.nornelix.daqiandy.ui.filmdetail.fragment.BottomSelectSeasonsFragment
import com.nornelix.daqiandy.ui.filmdetail.fragment.CommonPopupDialog
import com.nornelix.daqiandy.ui.filmdetail.fragment.CommonPopupDialogFragment
import com.nornelix.daqiandy.ui.filmdetail.fragment.FilmDetailFragment
import com.nornelix.daqiandy.ui.filmdetail.fragment.FilmMarker
import com.nornelix.daqiandy.ui.filmdetail.fragment.FilmScoreDialogFragment
import com.nornelix.daqiandy.ui.filmdetail.fragment.FilmUnlockDialogFragment
import com.nornelix.daqiandy.ui.filmdetail.fragment.FirstRechargeDialogFragment
import com.nornelix.daqiandy.ui.filmdetail.fragment.ReduceTimeTipDialog
import com.nornelix.daqiandy.ui.filmdetail.fragment.RetainRechargeFragment
import com.nornelix.daqiandy.ui.filmdetail.helper.BasePlayerMvvmActivity
import com.nornelix.daqiandy.ui.report.ReportListener
import com.nornelix.daqiandy.ui.report.ReportVideoDialogFragment
import com.nornelix.daqiandy.ui.vip.BrazilPayDialog
import com.nornelix.daqiandy.ui.vip.LoadingDialogFragment
import com.nornelix.daqiandy.ui.vip.VipPaymentDialog
import com.nornelix.daqiandy.ui.vip.VipPreviewDialogFragment
import com.nornelix.daqiandy.widgets.ads.AdsDialogFragment
import com.nornelix.daqiandy.widgets.ads.InterstitialAdsHelper
import com.hugewaves.vidiwave.R
import com.jeremyliao.liveeventbus.LiveEventBus
import com.brilano.sdk.interstitial.api.ATInterstitialAutoAd
import constraint.ConstraintRatioSet
import dialog.DialogHelper
import app.analytics.EventTracker
import app.analytics.PlaybackStateEvent
import image.ImageLoader
import kotlinx.coroutines.Job
import logging.AppHelper
import notifyguide.NotificationAllowDialog
import app.notifyguide.NotificationHelper
import app.listener.SelectPopup
import app.listener.TrackSelectPopup
import topon.TopOnInterstitialHelper
import app.view.hooks.installSafeClick

/**
 * Player screen that, on each orientation change, closes its dialogs and popups, queues the shared
 * popups that were open, and restores portrait state.
 */
class VideoContentActivity : BasePlayerMvvmActivity<FilmDetailActivityFilmBinding, VideoContentViewModel>(),
    FilmMarker, ReportListener {

    private var adManager: TrackSelectPopup? = null
    private var VipDialog: VipPaymentDialog? = null
    private var vipCouponDialog: BrazilPayDialog? = null
    private var episodeFragmentDialog: RetainRechargeFragment? = null
    private var vipOfferDialog: LoadingDialogFragment? = null
    private var commentDialog: BottomFilmBuyFragment? = null
    private var input_dialog: ReduceTimeTipDialog? = null
    private var castQualityDialog: AdsDialogFragment? = null
    private var charShareDialog: ShareFragment? = null
    private var commentFragment: FilmUnlockDialogFragment? = null
    private var castDialog: AdUnlockDialogFragment? = null
    private var fragment: CommonPopupDialogFragment? = null
    private var loadJob: Job? = null
    private var popupDialogSecond: CommonPopupDialog? = null
    var infoFragment: FilmDetailFragment? = null
    private var selectSeasonDialog: BottomSelectSeasonsFragment? = null
    private var memberIntroductionDialog: BaseBootSheetDialogFragment? = null
    private var speedPopup: SelectPopup? = null
    private var endListener: SelectPopup? = null
    private var castFragment: FilmScoreDialogFragment? = null
    private var qualityPopup: TrackSelectPopup? = null
    private var castHelper: VideoPlayerListener? = null
    private var currentPosition2: Long = 0
    private var reportDialog: ReportVideoDialogFragment? = null
    private var vipGuideDialog: VipPreviewDialogFragment? = null
    private val dialogList = ArrayList<FirstRechargeDialogFragment>()
    private var lastIndex = 0
    private var pendingSource: String? = null
    private val pendingFragments = mutableListOf<CommonPopupDialogBean>()
    private val pendingTabs = mutableListOf<CommonPopupDialogBean>()

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Reads the activity's current resources rather than newConfig; every other orientation,
        // including undefined, takes the else branch.
        if (this.resources?.configuration?.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            castFragment?.dismiss()
            setControlsVisible(false)
            if (selectSeasonDialog?.isVisible == true) {
                selectSeasonDialog?.dismiss()
            }
            if (vipGuideDialog?.isVisible == true) {
                vipGuideDialog?.dismiss()
            }

            if (viewModel.episodeFragment?.isVisible == true) {
                viewModel.episodeFragment?.dismiss()
            }
            if (viewModel.detailFragment?.isVisible == true) {
                viewModel.detailFragment?.dismiss()
            }

            if (memberIntroductionDialog?.isVisible == true) {
                memberIntroductionDialog?.dismiss()
            }
            if (reportDialog?.isVisible == true) {
                reportDialog?.dismiss()
            }
            if (castQualityDialog?.isVisible == true) {
                castQualityDialog?.dismiss()
            }
            if (charShareDialog?.isVisible == true) {
                charShareDialog?.dismiss()
            }
            if (commentFragment?.isVisible == true) {
                commentFragment?.dismiss()
            }
            if (castDialog?.isVisible == true) {
                castDialog?.dismiss()
            }
            if (VipDialog?.isVisible == true) {
                VipDialog?.dismiss()
            }
            if (vipCouponDialog?.isVisible == true) {
                vipCouponDialog?.dismiss()
            }
            if (vipOfferDialog?.isVisible == true) {
                vipOfferDialog?.dismiss()
            }
            if (commentDialog?.isVisible == true) {
                commentDialog?.dismiss()
            }
            if (input_dialog?.isVisible == true) {
                input_dialog?.dismiss()
            }

            if (episodeFragmentDialog?.isVisible == true) {
                episodeFragmentDialog?.dismiss()
            }

            // Every queued FirstRechargeDialogFragment that is visible is closed, not just the
            // most recent one.
            dialogList.forEach { dialog ->
                if (dialog.isVisible) {
                    dialog.dismiss()
                }
            }
            // A popup closed by the rotation is queued again so it can be shown later
            fragment?.let { fg ->
                if (fg.dialog?.isShowing == true) {

                    // The cached image is stored on the bean before dismissNow so the queued popup
                    // can be shown again with its picture; dismissNow removes the fragment at
                    // once, before the reference is cleared.
                    val bean =fragment?.let {dialog->
                        dialog.popupBean?.let {
                            it.picBitMap = dialog.cachedImage
                        }
                        dialog.dismissNow()
                        dialog.popupBean
                    }
                    fragment = null
                    bean?.let {
                        // Popups are queued once per id; rotating again while the same popup is
                        // open does not add a duplicate.
                        if (!pendingFragments.any { item -> item.id == it.id }) {
                            pendingFragments.add(it)
                            // The queue is kept in PriorityComparator(1) order, so the next popup
                            // taken from it follows that order rather than arrival order; a single
                            // item needs no sort.
                            if (pendingFragments.size > 1) pendingFragments.sortWith(PriorityComparator(1))
                        }
                    }
                }
            }
            popupDialogSecond?.let { fg ->
                if (fg.dialog?.isShowing == true) {

                    val bean =popupDialogSecond?.let {dialog->
                        dialog.popupBean?.let {
                            it.picBitMap = dialog.cachedImage
                        }
                        dialog.dismissNow()
                        dialog.popupBean
                    }
                    fragment = null
                    bean?.let {
                        if (!pendingTabs.any { item -> item.id == it.id }) {
                            pendingTabs.add(it)
                            // This queue is ordered with PriorityComparator(2), separately from
                            // pendingFragments.
                            if (pendingTabs.size > 1) pendingTabs.sortWith(PriorityComparator(2))
                        }
                    }
                }
            }
            LiveEventBus.get("film_detail_share_dialog").post(PlaybackStateEvent())
            binding.ctAds.visibility = View.GONE

        } else {
            // Back in portrait: queued popups are offered again and the landscape-only selection
            // popups are closed.
            cancelLoadJob()
            showNextPopup()
            resumeAdsIfVisible()
            if (speedPopup?.isShowing == true) {
                speedPopup?.dismiss()
            }
            if (endListener?.isShowing == true) {
                endListener?.dismiss()
            }
            if (qualityPopup?.isShowing == true) {
                qualityPopup?.dismiss()
            }
            if (adManager?.isShowing == true) {
                adManager?.dismiss()
            }
            if (reportDialog?.dialog?.isShowing == true) {
                reportDialog?.dismiss()
            }


            // Detail data is reloaded; onDetailDataLoaded runs in the callback once it arrives.
            viewModel.loadData { onDetailDataLoaded() }

            binding.ctAds.visibility = View.VISIBLE
            // Portrait controls appear and the video pauses only when neither the player nor the
            // view model is casting; while casting, playback is left alone.
            if (!getPlayer().isCastScreen() && !viewModel.isCasting) {
                setControlsVisible(true)
                pauseCurrentVideo()
            }

            // The interstitial is considered only when adsState5 is set, and never for VIP users.
            if (viewModel.adsState5 != null) {
                val adsLeadAdState= AppHelper.getMMKVLong(
                    AdsConfig.mmkv,
                    AdsConfig.FILM_DETAIL_LEAD_AD_STATE,
                    0L
                )
                StringUtil.logLong(adsLeadAdState, "adsLeadDialogData===AdsConfig.getFilmDetailLeadAdState()===")
                if (VipManager.INSTANCE.isVip()) {
                    AppHelper.logInfoTagged ("AdsConfig===FILM_DETAIL_BACK=====showVipAdsDialog===stop==111")
                } else {
                    val leadAd = AppHelper.getValue(
                        AdsConfig.mmkv,
                        AdsConfig.FILM_DETAIL_BACK_ADS_STATE, -1
                    )
                    // A stored 0 turns this interstitial off; a missing key reads as -1 and lets
                    // it continue.
                    if (leadAd == 0) {
                        AppHelper.logInfoTagged ("AdsConfig===FILM_DETAIL_BACK=====showVipAdsDialog===stop")
                    } else {
                        // watchTime is in milliseconds; 95000 becomes 95 before the comparison,
                        // and only a value strictly above leadDialogTime shows an ad.
                        val watchTime = viewModel.watchTime / 1000
                        AppHelper.logInfoTagged ("adsLeadDialogData===watchTime===${watchTime}s ===viewModel.leadDialogTime===" + viewModel.leadDialogTime)
                        if (watchTime > viewModel.leadDialogTime) {
                            val interstitialListener = DetailInterstitialListener()

                            // With no stored ADS_MAX_STATE, or no thirdAdType in it, the type
                            // falls back to 1.
                            val mValue = AppHelper.getMMKVObject(
                                AdsConfig.mmkv,
                                AdsConfig.ADS_MAX_STATE,
                                AdsMaxStateBean::class.java
                            )?.thirdAdType ?: 1
                            val mAdsTag = InterstitialAdsHelper.TAG
                            AppHelper.logInfoTagged (mAdsTag+ "====adType==show===" + mValue)
                            // Only type 3 can show an ad, and only if the TopOn placement is
                            // already loaded; types 1 and 4 just log, and other values do nothing.
                            when (mValue) {

                                1 -> {
                                    AppHelper.logInfoTagged(mAdsTag + "==MaxInterstitialView failed")
                                }

                                3 -> {
                                    if (ATInterstitialAutoAd.isAdReady("TOPON_PLACEMENT_ID")) {
                                        val topOnHelper = TopOnInterstitialHelper.instance
                                        topOnHelper.listener = interstitialListener
                                        ATInterstitialAutoAd.show(
                                            this,
                                            "TOPON_PLACEMENT_ID",
                                            topOnHelper
                                        )
                                    } else {
                                        AppHelper.logInfoTagged(mAdsTag + "===TopOnInterstitialView failed")

                                    }
                                }

                                4 -> {
                                    AppHelper.logInfoTagged(mAdsTag + "===AdmobInterstitialView failed")
                                }
                            }
                        }
                    }
                }


            }
            if (!viewModel.isCasting) {
                val watchDuration = viewModel.watchTime
                AppHelper.logInfoTagged ("saveWatchHistory===currentPosition:" + currentPosition2 / 1000)
                // The position is saved in whole seconds; 125400 ms is stored as 125.
                viewModel.saveWatchHistory((currentPosition2 / 1000).toInt())
                viewModel.stopTimer()
                viewModel.stopInviteTimer()
                // 5 * 60 * 1000 ms is five minutes; the score dialog is considered only after more
                // than that was watched.
                if (watchDuration > 5 * 60 * 1000L) {
                    // The fragment must still be attached, and the like state must be 0, before
                    // the score dialog is queued.
                    if (infoFragment?.isDetached == false && infoFragment?.isAdded == true) {
                        val isLike = viewModel.likeStateLiveData.value?.isLike == 0
                        if (isLike) {
                            // Posted with a one-second delay so it runs after the rotation has
                            // settled.
                            binding.parent.postDelayed({ viewModel.showScoreDialog(this) }, 1000L)
                        }
                    }
                }
            }
            val currentPlaybackPosition =
                viewModel.getPlayer().getCurrentPositionWhenPlaying()
            // A position of 0 or less leaves the stored episode time as it was, so a stopped
            // player does not reset it to zero.
            if (currentPlaybackPosition > 0) {
                viewModel.episodeSelection.time =
                    (currentPlaybackPosition / 1000).toInt()
            }
            val index = viewModel.episodeSelection.index

            // A negative index means no episode is selected, so the episode, banner and
            // notification steps are all skipped.
            if (index >= 0) {
                val it = viewModel.episodeSelection
                // A new EpisodeSelectedData is built from the current selection for the detail
                // fragment.
                val cast = EpisodeSelectedData(
                    index = it.index,
                    eid = it.eid,
                    time = it.time
                )
                infoFragment?.updateEpisodeSelected(true, cast, true)

                AppHelper.logInfoTagged ("game====11111===" + viewModel.hasAdsEnabled)
                // The game banner replaces the normal ad area only when ads are enabled, adsState
                // is enabled and a banner exists; the normal ad view is stopped first.
                if (viewModel.hasAdsEnabled && viewModel.adsState?.enable == true && viewModel.banner != null) {
                    AppHelper.logInfoTagged ("game====2222")
                    binding.ctNormalAds.visibility = View.GONE
                    binding.ctGame.visibility = View.VISIBLE
                    binding.ctAds.stopAds()
                    // The image keeps the ad's aspect ratio; width 320 and height 50 give the
                    // ratio "320:50".
                    if (viewModel.adsState!!.width != null && viewModel.adsState!!.height != null) {
                        val set = ConstraintRatioSet()
                        set.cloneFrom(binding.ctGame)
                        set.setDimensionRatio(R.id.imgGame, viewModel.adsState!!.width.toString() + ":" + viewModel.adsState!!.height)
                        set.applyTo(binding.ctGame)
                    }
                    ImageLoader.loadImageSafe(binding.imgGame,
                        this,
                        (viewModel.banner)?.imageUrl,
                        R.drawable.ic_big_img_empty,
                        375
                    )

                    installSafeClick({ onGameBannerClick() }, binding.imgGame)
                    // Report that the game banner was shown
                    viewModel.banner?.id?.toLong()
                        ?.let { bannerId ->
                            DataPlatformManager.reporter.getInstance().reportAdEvent(bannerId, null, 2)

                        }
                }


                // The flag is cleared before the check, so one resolution leads to at most one
                // notification prompt, whether or not the prompt is shown.
                if (viewModel.hasResolved) {
                    viewModel.hasResolved = false
                    if (NotificationHelper.isTimeToShow(NotificationHelper.getInstance(DqApplication.getApp()))) {

                        val allowDialog = NotificationAllowDialog()
                        val bundle = Bundle()
                        bundle.putInt("param1", 2)
                        allowDialog.arguments = bundle
                        // The showing is recorded before the dialog opens, so later isTimeToShow
                        // checks already count it.
                        NotificationHelper.getInstance(DqApplication.getApp())
                            .recordShown()
                        DialogHelper.showSafely(allowDialog, supportFragmentManager, "notificationAllowDialog")
                        EventTracker.logPushEvent(0, "2")
                    }
                }

            }
        }
    }
}
