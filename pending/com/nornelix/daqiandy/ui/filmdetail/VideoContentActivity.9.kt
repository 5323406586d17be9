package com.nornelix.daqiandy.ui.filmdetail

import android.content.res.Configuration
import android.net.ConnectivityManager
import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.media3.exoplayer.f_2
import app.analytics.EventTracker
import app.binding.FilmDetailBinding
import app.logging2.AppHelper
import app.support2.AppUtils
import app.util3.AppHelpers
import com.nornelix.daqiandy.app.AppContextHelper
import com.nornelix.daqiandy.bean.AdsMaxStateBean
import com.nornelix.daqiandy.config.AdsConfig
import com.nornelix.daqiandy.ui.charactertopic.share.ShareFragment
import com.nornelix.daqiandy.ui.filmdetail.fragment.AdUnlockDialogFragment
import com.nornelix.daqiandy.ui.filmdetail.fragment.CommentDialog
import com.nornelix.daqiandy.ui.filmdetail.fragment.CommentFragment
import com.nornelix.daqiandy.ui.filmdetail.fragment.CommentInputDialog
import com.nornelix.daqiandy.ui.filmdetail.fragment.CommentListFragment
import com.nornelix.daqiandy.ui.filmdetail.fragment.DramaListDialog
import com.nornelix.daqiandy.ui.filmdetail.fragment.FilmMarker
import com.nornelix.daqiandy.ui.filmdetail.fragment.ResolutionTrackSheet
import com.nornelix.daqiandy.ui.filmdetail.helper.BasePlayerMvvmActivity
import com.nornelix.daqiandy.ui.report.ReportListener
import com.nornelix.daqiandy.ui.report.ReportVideoDialogFragment
import com.nornelix.daqiandy.ui.update.UpdateDialogFragment
import com.nornelix.daqiandy.ui.vip.VipCouponDialog
import com.nornelix.daqiandy.ui.vip.VipOfferDialog
import com.nornelix.daqiandy.ui.vip.VipPaymentDialog
import com.nornelix.daqiandy.ui.vip.VipPreviewDialogFragment
import com.nornelix.daqiandy.ui.web.MultiTargetAdapter
import com.nornelix.daqiandy.utils.CountdownHolder
import com.nornelix.daqiandy.utils.ThreadUtils
import com.nornelix.daqiandy.widgets.ads.AdsConstants
import com.nornelix.daqiandy.widgets.ads.AdsDialogFragment
import com.nornelix.daqiandy.widgets.player.DetailPlayer
import com.hugewaves.vidiwave.R
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import permissions.PermissionUtils
import rewardads.RewardAdsHolder
import dialog.DialogHelper
import network.NetworkCallback

class VideoContentActivity :
    BasePlayerMvvmActivity<FilmDetailBinding, VideoContentViewModel>(), FilmMarker,
    ReportListener {

    override fun onCreate(savedInstanceState: Bundle?) {
        currentPosition = savedInstanceState?.getInt(positionKey, 0) ?: 0
        firstOpen = savedInstanceState?.getBoolean(firstOpenKey) ?: true
        if (savedInstanceState != null) {
            firstOpen = true
            currentPosition = savedInstanceState.getInt(positionKey, currentPosition)
            val filmId = savedInstanceState.getLong("film_id")
            val isFull = savedInstanceState.getBoolean("is_full")
            val needBuy = savedInstanceState.getBoolean("need_buy")
            val episodeId = savedInstanceState.getLong("episode_id")
            // This local Long shadows the Int property currentPosition. It holds the playback
            // position saved under "currentPosition", while the property is stored under
            // positionKey.
            val currentPosition = savedInstanceState.getLong("currentPosition")
            val playerRelease = savedInstanceState.getBoolean("player_release")
            val isHome = savedInstanceState.getInt("home_open")
            val ignoreSeasonCache = savedInstanceState.getBoolean("ignore_season_cache")
            val getHistoryResolution = savedInstanceState.getInt("history_resolution")
            val historyLanguageId = savedInstanceState.getInt("history_languageId")
            val inputType = savedInstanceState.getInt("input_type")
            AppHelper.logDebugXLog(
                StringBuilder().apply {
                    append("savedInstanceState ===  ")
                    append(filmId)
                    append(" ")
                    append(isFull)
                    append(" ")
                    append(episodeId)
                    append(" ")
                    append(currentPosition)
                    append(" ")
                    append(playerRelease)
                    append(" ")
                    append(isHome)
                    append(" ")
                    append(ignoreSeasonCache)
                }.toString()
            )
            // Copies the restored values back into the intent before super.onCreate(), so any
            // later intent read after process death sees the same film, episode and position as
            // the original launch. Without this, those reads would get the getXxxExtra defaults.
            intent.putExtra("film_id", filmId)
            intent.putExtra("is_full", isFull)
            intent.putExtra("episode_id", episodeId)
            intent.putExtra("currentPosition", currentPosition)
            intent.putExtra("player_release", playerRelease)
            intent.putExtra("home_open", isHome)
            intent.putExtra("ignore_season_cache", ignoreSeasonCache)
            intent.putExtra("history_resolution", getHistoryResolution)
            intent.putExtra("history_languageId", historyLanguageId)
            intent.putExtra("input_type", inputType)
            intent.putExtra("need_buy", needBuy)

        }
        // Must stay after the intent is rebuilt above, so super.onCreate() sees the restored
        // extras.
        super.onCreate(savedInstanceState)


    }


    var seekPosition = 0L
    var isFullScreen = false
    var isLoading: Boolean = false
    var callback: NetworkCallback? = null
    var dialog: ResolutionTrackSheet? = null
    var connectivityHolder: MultiTargetAdapter<*>? = null
    var castHelper: VideoPlayerListener? = null
    var reportVideoDialogFragment: ReportVideoDialogFragment? = null
    var updateDialog: UpdateDialogFragment? = null
    var vipDialog: VipPaymentDialog? = null
    var vipCouponDialog: VipCouponDialog? = null
    var dramaListDialog: DramaListDialog? = null
    var vipOfferDialog: VipOfferDialog? = null
    var commentDialog: CommentDialog? = null
    var commentInputDialog: CommentInputDialog? = null
    var adDialog: AdsDialogFragment? = null
    var charShareDialog: ShareFragment? = null
    var commentFragment: CommentFragment? = null
    var castDialog: AdUnlockDialogFragment? = null
    var commentListFragment: CommentListFragment? = null
    var vipGuideDialog: VipPreviewDialogFragment? = null
    var currentPosition = 0
    var firstOpen = false
    var state = 0
    var selectedIndex = 0
    var selectedItems: List<*>? = null
    var episodeId2 = 0L


    val positionKey: String
    val filmTag: String
    val firstOpenKey: String
    var castFlag = false
    override fun onDestroy() {
        super.onDestroy()
        EventTracker.logDetailMainEvent(false, false, 13, 0, 14)
        if (player.isCastScreen()) {
            // Clears every pending callback and message on the shared main handler, but only while
            // casting.
            ThreadUtils.mainHandler.removeCallbacksAndMessages(null)
        }
        dialog?.viewModel = null
        castHelper = null
        if (connectivityHolder != null) {
            // Clears the static listener so it no longer points at this destroyed activity.
            MultiTargetAdapter.sListener = null
        }
        if (connectivityHolder != null && callback != null) {
            // The adapter's target is cast to ConnectivityManager. Unregistering only happens when
            // both the adapter and the callback exist, which avoids a null callback reaching
            // unregisterNetworkCallback.
            val connectivityManager = connectivityHolder!!.target as ConnectivityManager?
            connectivityManager?.unregisterNetworkCallback(callback!!)
        }

        // 解除监听
        reportVideoDialogFragment?.callback = null
        // Each dialog is dismissed only when its Dialog exists and is showing. This skips
        // fragments that were never shown or are already closed.
        if (reportVideoDialogFragment?.dialog != null && reportVideoDialogFragment?.dialog?.isShowing == true) {
            reportVideoDialogFragment?.dismiss()
        }
        reportVideoDialogFragment = null

        viewModel.cancelRewardTimer()
        viewModel.stopVipTimer()
        (player as DetailPlayer).release()

        // 释放所有Dialog
        //释放分享弹窗
        if (charShareDialog?.dialog != null && charShareDialog?.dialog?.isShowing == true) {
            charShareDialog?.dismiss()
        }

        if (commentFragment?.dialog != null && commentFragment?.dialog?.isShowing == true) {
            commentFragment?.dismiss()
        }

        if (castDialog?.dialog != null && castDialog?.dialog?.isShowing == true) {
            // The cast dialog is closed through DialogHelper rather than dismiss() directly.
            DialogHelper.dismissAdUnlock(castDialog!!)
        }

        if (vipGuideDialog?.dialog != null && vipGuideDialog?.dialog?.isShowing == true) {
            vipGuideDialog?.dismiss()
        }

        if (updateDialog?.dialog != null && updateDialog?.dialog?.isShowing == true) {
            updateDialog?.dismiss()
        }

        if (adDialog?.dialog != null && adDialog?.dialog?.isShowing == true) {
            adDialog?.dismiss()
        }

        if (commentListFragment?.dialog != null && commentListFragment?.dialog?.isShowing == true) {
            commentListFragment?.dismiss()
        }
        if (vipDialog?.dialog != null && vipDialog?.dialog?.isShowing == true) {
            vipDialog?.dismiss()
        }

        if (vipCouponDialog?.dialog != null && vipCouponDialog?.dialog?.isShowing == true) {
            vipCouponDialog?.dismiss()
        }

        if (vipOfferDialog?.dialog != null && vipOfferDialog?.dialog?.isShowing == true) {
            vipOfferDialog?.dismiss()
        }


        if (commentDialog?.dialog != null && commentDialog?.dialog?.isShowing == true) {
            commentDialog?.dismiss()
        }

        if (commentInputDialog?.dialog != null && commentInputDialog?.dialog?.isShowing == true) {
            commentInputDialog?.dismiss()
        }

        if (dramaListDialog?.dialog != null && dramaListDialog?.dialog?.isShowing == true) {
            dramaListDialog?.dismiss()
        }
        // initializes the lazy ads instance
        AdsConstants.LOCK.value
        // Defaults to ad type 1. The stored AdsMaxStateBean overrides it only when both the bean
        // and its thirdAdType are non-null.
        var adType = 1
        val bean = AppHelper.decodeObject(
            AdsConfig.kv,
            AdsConfig.adsMaxStateKey,
            AdsMaxStateBean::class.java
        ) as AdsMaxStateBean?
        if (bean != null) {
            val thirdAdType = bean.thirdAdType
            if (thirdAdType != null) {
                adType = thirdAdType
            }
        }
        AppHelper.logInfoTagged(AdsConstants.TAG + "====adType==" + "isReady===" + adType)
        // Only ad type 4 touches the reward ads holder, which creates its lazy instance.
        if (adType == 4) {
            RewardAdsHolder.instance.value
        }

        // Cancels the shared countdown, drops its reference and resets the published result to
        // false, so a later screen starts without a running timer.
        CountdownHolder.timer?.cancel()
        CountdownHolder.timer = null
        CountdownHolder.resultLiveData.value = false
    }

    override fun onPause() {
        // The full-screen state is saved before super.onPause(), while the player still reflects
        // it.
        binding.detailPlayer.saveFullScreenState()
        super.onPause()
        viewModel.run {
            isResumed = false
            pauseWatchTimer()
        }
        player.stopBrandsVideo()
        // Keeps the latest playback position in the intent. onSaveInstanceState copies it into the
        // bundle, and onCreate puts it back into the intent on restore.
        intent.putExtra("currentPosition", viewModel.player.currentPositionWhenPlaying)
        binding.adsView.pause()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        when (requestCode) {
            // Request codes 21 to 24 each follow the same pattern. If granted, the action
            // continues. If the rationale should not be shown, a settings dialog opens. Otherwise
            // a denial tip or toast appears.
            21 -> {
                if (PermissionUtils.verifyPermissions(*grantResults)) {
                    onPermissionsGranted()
                    return
                }
                // When the rationale is not to be shown after a denial, asking again has no
                // effect, so the user is sent to settings instead.
                if (!PermissionUtils.shouldShowRequestPermissionRationale(
                        this,
                        *PermissionRequests.GROUP_PERMISSIONS
                    )
                ) {
                    showPermissionSettingsDialog()
                    return
                }
                showPermissionDeniedTip()
            }

            22 -> {
                if (PermissionUtils.verifyPermissions(*grantResults)) {
                    onPermissionGranted()
                    return
                }
                if (!PermissionUtils.shouldShowRequestPermissionRationale(
                        this,
                        *PermissionRequests.SINGLE_PERMISSION
                    )
                ) {
                    showSinglePermissionSettingsDialog()
                    return
                }
                AppHelpers.showToastIfNotEmpty(
                    this,
                    getString(R.string.permission_denied)
                )
            }

            // Codes 23 and 24 replay the selection saved in selectedIndex and selectedItems once
            // permission arrives. Nothing happens if the list is null or the view model refuses
            // the selection.
            23 -> {
                if (PermissionUtils.verifyPermissions(*grantResults)) {
                    if (viewModel.canHandleSelection()) {
                        val list = selectedItems
                        if (list != null) {
                            handleSelection(selectedIndex, list)
                        }
                    }
                    return
                }
                if (!PermissionUtils.shouldShowRequestPermissionRationale(
                        this,
                        *PermissionRequests.SELECTION_GROUP_PERMISSIONS
                    )
                ) {
                    showPermissionSettingsDialog()
                    return
                }
                showPermissionDeniedTip()
            }

            24 -> {
                if (PermissionUtils.verifyPermissions(*grantResults)) {
                    if (viewModel.canHandleSelection()) {
                        val list = selectedItems
                        if (list != null) {
                            handleSelection(selectedIndex, list)
                        }
                    }
                    return
                }
                if (!PermissionUtils.shouldShowRequestPermissionRationale(
                        this,
                        *PermissionRequests.SELECTION_SINGLE_PERMISSION
                    )
                ) {
                    showSinglePermissionSettingsDialog()
                    return
                }
                AppHelpers.showToastIfNotEmpty(
                    this,
                    getString(R.string.permission_denied)
                )
            }
        }
    }

    override fun onRestart() {
        super.onRestart()
        if (!viewModel.isCastEnabled) {
            // App info is reported on restart only when casting is disabled.
            viewModel.reportAppInfo(this@VideoContentActivity)
        }
    }

    override fun onResume() {
        val isShow = binding.detailPlayer.visibility == View.VISIBLE
        val isFullScreen = player.screen == 1
        val isLandscape = resources?.configuration?.orientation == Configuration.ORIENTATION_LANDSCAPE
        f_2.A(f_2.l("onResume====111===", isShow, "====", isFullScreen, "==="), isLandscape)
        // In this line, isFullScreen is the local value (player.screen == 1), while
        // this.isFullScreen is the property. When the player view is visible, auto-play or the
        // property decides. When it is hidden, only the player's current screen state decides.
        var flag = if (isShow) viewModel.isAutoPlay || this.isFullScreen else isFullScreen
        val isCommentDialog = commentListFragment != null && commentListFragment?.dialog?.isShowing == true
        // An open comment list keeps playback paused when the screen returns.
        if (isCommentDialog) flag = false
        // Set before super.onResume(), so the value is already in place when the base resume runs.
        resumePlayEnabled = flag
        f_2.v("onResume====222===", flag)
        super.onResume()

        player.restartBrandsVideo()
        viewModel.run {
            isResumed = true
            pauseWatchTimer()
        }
        showBannerAd(false)
        if (isLoading) {
            checkRewardSucUi()
        }
        checkAdsView()
        lifecycleScope.launch(block = DelayedInitTask(this@VideoContentActivity))
        if (viewModel.isOfflineMode) {
            viewModel.isOfflineMode = false
            // A new download job starts only when none is active, so repeated resumes never run
            // two jobs at once.
            if (viewModel.downloadJob?.isActive == true) {
                // do nothing 
            } else {
                viewModel.downloadJob = viewModel.viewModelScope.launch(block = StartBuyTaskCoroutine(viewModel))
            }
        }
        // A positive episodeId2 marks an episode awaiting purchase. The order coroutine is
        // launched only when maxRetry has reached zero or below.
        if (episodeId2 > 0) {
            val episodeId1 = episodeId2
            if (viewModel.maxRetry <= 0) {
                viewModel.launch(
                    PurchaseOrderCoroutine(episodeId1, viewModel),
                    ResetCountCoroutine(viewModel),
                    PlaceholderCoroutine(),
                    false
                )
            }
        }
        // Order-state polling below runs only for the "INGoogle13" channel. Every other channel
        // returns here.
        if (AppUtils.getUmengChannel(AppContextHelper.getContext()) != "INGoogle13") {
            return
        }
        AppHelper.logInfoTagged("order===checkOrderState===1111")
        viewModel.launch(
            CheckOrderStateCoroutine(viewModel),
            OrderPollingCoroutine(),
            PlaceholderSuspendTaskA()
        )
    }



    override fun onSaveInstanceState(outState: Bundle) {
        outState.putInt(positionKey, currentPosition)
        // Always saves false under firstOpenKey.
        outState.putBoolean(firstOpenKey, false)
        outState.putLong("film_id", intent.getLongExtra("film_id", 0))
        outState.putBoolean(
            "is_full",
            intent.getBooleanExtra("is_full", false)
        )
        outState.putBoolean(
            "need_buy",
            intent.getBooleanExtra("need_buy", false)
        )
        outState.putLong(
            "episode_id",
            intent.getLongExtra("episode_id", 0)
        )
        outState.putLong(
            "currentPosition",
            intent.getLongExtra("currentPosition", 0)
        )
        // The default is true here, unlike the other boolean extras, which default to false.
        outState.putBoolean(
            "player_release",
            intent.getBooleanExtra("player_release", true)
        )
        outState.putInt(
            "home_open",
            intent.getIntExtra("home_open", 0)
        )
        outState.putBoolean(
            "ignore_season_cache",
            intent.getBooleanExtra("ignore_season_cache", false)
        )
        // The history resolution and language default to -1 when the intent does not carry them.
        outState.putInt(
            "history_resolution",
            intent.getIntExtra("history_resolution", -1)
        )
        outState.putInt(
            "history_languageId",
            intent.getIntExtra("history_languageId", -1)
        )
        outState.putString(
            "input_type",
            intent.getStringExtra("input_type")
        )


        super.onSaveInstanceState(outState)
    }

   

    override fun resumePlayback() {
        // While casting, local playback is not resumed by the base class.
        if (player.isCastScreen()) {
            return
        }
        super.resumePlayback()
    }

}
