package com.nornelix.daqiandy.ui.filmdetail

import app.analytics.EventTracker
import android.content.Intent
import android.content.res.Configuration
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.browser.customtabs.CustomTabColorSchemeParams
import androidx.browser.customtabs.CustomTabsIntent
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.nornelix.daqiandy.activities.CommonPopupManager
import com.nornelix.daqiandy.app.AppContextHelper
import com.nornelix.daqiandy.bean.CommonPopupDialogBean
import com.nornelix.daqiandy.bean.MovieResult
import com.nornelix.daqiandy.ui.filmdetail.fragment.CommonPopupDialogFragment
import com.nornelix.daqiandy.ui.filmdetail.fragment.FilmDetailFragment
import com.nornelix.daqiandy.ui.filmdetail.fragment.FilmMarker
import com.nornelix.daqiandy.ui.filmdetail.fragment.ResolutionTrackSheet
import com.nornelix.daqiandy.ui.filmdetail.helper.BasePlayerMvvmActivity
import com.nornelix.daqiandy.ui.report.ReportListener
import com.nornelix.daqiandy.widgets.ConfirmDialogFragment
import com.nornelix.daqiandy.widgets.player.DetailPlayer
import com.hugewaves.vidiwave.R
import app.binding.FilmDetailBinding
import databinding.LayoutUnlockToastBinding
import app.support2.ImageUrls
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import logging.logDebugXLog
import logging.logInfoTagged
import app.login.LoginViewModel
import app.listener.TrackSelectPopup
import util.IntentUtil
import util.showToastIfNotEmpty

class VideoContentActivity : BasePlayerMvvmActivity<FilmDetailBinding, VideoContentViewModel>(), FilmMarker, ReportListener {

    val filmTag = ""
    var episodeList: List<EpisodeResult>? = null
    var introFragment: CommonPopupDialogFragment? = null
    var loadJob: Job? = null
    var infoFragment: FilmDetailFragment? = null

    var episodeId2: Long = 0
    var episodeValue2 = ""

    var castHelper: VideoPlayerListener? = null

    // 等待展示的弹窗列表
    val pendingFragments = arrayListOf<CommonPopupDialogBean>()

    var isFullScreen: Boolean = false

    var downloadFragment: ResolutionTrackSheet? = null

    fun onLoginClick() {
        // Logged-in users get a permission-denied toast instead of the login dialog.
        if (viewModel.isLogin()){
            showToastIfNotEmpty(getString(R.string.permission_denied))
            return
        }
        LoginViewModel.showLoginDialog(this, null)
    }

    var seekPosition: Long = 0

    /**
     * 展示权限请求弹框
     */
    fun showPermissionDialog() {
        ConfirmDialogFragment().showDialogWithDefaults(
            supportFragmentManager = supportFragmentManager,
            content = getString(R.string.permission_tip10),
            cancelListener = VideoPlayerListener(this),
            confirmListener = OpenAppSettingsConfirm(this),
            rightBtn = getString(R.string.permission_setting))
    }

    /**
     * 展示权限请求弹框
     */
    fun showLoginPermissionDialog() {
        ConfirmDialogFragment().showDialogWithDefaults(
            supportFragmentManager = supportFragmentManager,
            content = getString(R.string.permission_tip10),
            cancelListener = LoginCancelListener(this),
            confirmListener = VideoContentDialogConfirm(this, 1),
            rightBtn = getString(R.string.permission_setting))
    }

    val speedOptions = ArrayList<Float>()
    fun openSystemWeb(url: String) {
        if ((url.isNullOrBlank())) {
            logDebugXLog("openSystemWeb: url is null or blank")
            return
        }
        // Calls from a background thread are re-posted to the UI thread and this call returns, so
        // startActivity and the Custom Tabs launch always run on the main thread.
        if (Looper.myLooper() != Looper.getMainLooper() ) {
            runOnUiThread {
                openSystemWeb(url)
            }
            return
        }
        try {
            val deepLink = url.trim()

            // 没有协议时默认补上 https
            val uri = Uri.parse(if (!deepLink.contains("://")) "https://$deepLink" else deepLink)
            val scheme = uri.scheme?.lowercase()

            // A non-web scheme is first tried as an app deep link; if no activity handles it,
            // control falls through to the browser path with the same uri.
            if ((scheme != null) && (scheme != "http") && (scheme != "https")) {
                try {
                    val viewIntent = Intent(Intent.ACTION_VIEW, uri).apply {
                        addCategory(Intent.CATEGORY_BROWSABLE)
                    }
                    startActivity(viewIntent)
                    return
                } catch (e: Exception) {
                    logDebugXLog("openSystemWeb: launch deep link failed: $e")
                }
            }

            try {
                val colorInt = ContextCompat.getColor(this, R.color.theme_color)
                // OR-ing with Color.BLACK sets the alpha byte to 0xFF, so a translucent theme
                // colour still gives an opaque toolbar and navigation bar.
                val opaque = colorInt or Color.BLACK
                val customTabsIntent = CustomTabsIntent.Builder().apply {
                    setShowTitle(true)
                    setUrlBarHidingEnabled(true)
                    val params = CustomTabColorSchemeParams.Builder()
                        .setToolbarColor(opaque)
                        .setNavigationBarColor(opaque)
                        .build()
                    setDefaultColorSchemeParams(params)
                }.build()

                customTabsIntent.launchUrl(this, uri)
            } catch (e: Exception) {
                logDebugXLog("openSystemWeb: CustomTabs launch failed, fallback to system browser: $e")
                // If Custom Tabs cannot launch, a plain browsable VIEW intent is used; if that
                // also throws, the outer catch only logs it.
                val viewIntent = Intent(Intent.ACTION_VIEW, uri).apply {
                    addCategory(Intent.CATEGORY_BROWSABLE)
                }
                startActivity(viewIntent)
            }

        } catch (e: Exception) {
            e.printStackTrace()
            logDebugXLog("openSystemWeb====error==$e")
        }
    }

    fun updateCoverImage(isPlaying: Boolean) {
        // The vertical cover is preferred; the horizontal one is used only when the vertical is
        // null, and no image is loaded if both are null.
        val coverUrl = viewModel.getMovieBean()?.coverVerticalImage ?: viewModel.getMovieBean()?.coverHorizontalImage
        if (isPlaying){
            // The visibility check makes repeated calls with the same state skip the image reload.
            if (getPlayerView().visibility != View.INVISIBLE) {
                getPlayerView().visibility = View.INVISIBLE
                coverUrl?.let {
                    IntentUtil.loadImageSafe(binding.sdvDetailCover, this, it, R.drawable.ic_big_img_empty,375)
                    binding.sdvDetailCover.alpha = 1f
                }
            }
        }else{
            if (getPlayerView().visibility != View.VISIBLE) {
                getPlayerView().visibility = View.VISIBLE
                coverUrl?.let {
                    val realPhoto = ImageUrls.resizeImageUrl(375, this, it)
                    // When not playing, the player view is shown over a blurred cover dimmed to
                    // 0.74 alpha instead of the full-opacity cover.
                    Glide.with(this).load(realPhoto)
                        .apply(RequestOptions.bitmapTransform(gq.a_2(10,3)))
                        .into(binding.sdvDetailCover)
                    binding.sdvDetailCover.alpha = 0.74f
                }
            }
        }
    }

    fun applySubtitleSelection(languageId: Long) {
        (getPlayerView() as DetailPlayer).setSubtitleViewVisible(false)
        viewModel.currentEpisodeId = viewModel.adsIntervalMillis
        viewModel.getCurrentEpisode()?.let {
            // A languageId of -1 selects among the episode's own subtitles; otherwise only tracks
            // with a non-null, matching languageId are changed.
            if (languageId != -1L) {
                it.tracks?.forEach { castTrack ->
                    if (castTrack.languageId!= null &&languageId == castTrack.languageId) {
                        castTrack.subtitles?.forEach { subtitle ->
                            subtitle.selected = subtitle.languageId == viewModel.adsIntervalMillis
                        }
                    }
                }
            }else{
                it.subtitles?.forEach{ subtitle ->
                    subtitle.selected = subtitle.languageId == viewModel.adsIntervalMillis
                }
            }
        }
    }

    /**
     * 设置解锁状态
     */
    fun updateUnlockState(unlock: Boolean) {
        logInfoTagged("unlockState===setUnlockStrState===$unlock")
        // Dispatched to Main so this can be called from any thread.
        lifecycleScope.launch(Dispatchers.Main) {
            setVideoControlsVisibility(unlock)
        }
    }

    fun showUnlockedToast(gold: Int) {
        lifecycleScope.launch(Dispatchers.Main) {
            val toastBinding = LayoutUnlockToastBinding.inflate(layoutInflater)
            toastBinding.btnUnlockConfirm.singleClick {
                MainActivity.navigateToVip(this@VideoContentActivity, VipSourceCode.FROM_EPISODES)
            }

            // With a positive gold amount the toast shows the bonus text and the VIP button; with
            // zero or less both are hidden and only the title remains.
            if (gold > 0) {
                val content = getString(R.string.unlock_success) + " " + getString(R.string.unlock_vip_tip2, gold)
                toastBinding.tvUnlockContent.text = content.spanColor(getString(R.string.vip_text10), indexTextColor)
                toastBinding.tvUnlockTitle.text = getString(R.string.unlock_success)
            } else {
                toastBinding.tvUnlockTitle.text = getString(R.string.unlock_success)
                toastBinding.tvUnlockContent.isVisible = false
                toastBinding.btnUnlockConfirm.isVisible = false
            }

            val currentToaster = toaster
            currentToaster?.customView = ToastCustomView(toastBinding.root, this@VideoContentActivity)
            // Earlier toasts are cancelled first so this one does not queue behind them; it stays
            // for 3000 ms.
            currentToaster?.cancelAll()
            currentToaster?.duration =  3000
            currentToaster?.onDismissListener = object :
                ToastOnDismissListener {
                override fun onDismiss(duration: Long) {
                    if (toastBinding.root.isVisible) {
                        toastBinding.root.isVisible = false
                    }
                }
            }
            currentToaster?.show()
        }
    }
    /**
     * 显示投屏广告弹窗
     */
    fun showCastAdPopup(onEntryCast: () -> Unit) {
        // 将回调设置给弹框
        val popupWindow = TrackSelectPopup(this@VideoContentActivity, R.layout.layout_cast_playe_ad, 0).apply {
            detailRef = { onEntryCast() }
        }
        popupWindow.apply {
            width = ViewGroup.LayoutParams.WRAP_CONTENT
            // The popup is a fixed 40 dp high and as wide as its content, anchored below the cast
            // button.
            height = IntentUtil.dpToPx(40f).toInt()
            animationStyle = R.style.popWinFromAlpha

            val arButton: TextView = contentView.findViewById(R.id.cast_screen_ad_player)
            mPlayerTextView = arButton

            val dismissAd: ImageView = contentView.findViewById(R.id.popup_play_ad_close)
            mCloseImageView = dismissAd

            val contentText: TextView = contentView.findViewById(R.id.text)
            contentText.text = AppContextHelper.getApp().getText(R.string.after_ad_you_can_cast_screen)

            // 播放按钮点击事件
            mPlayerTextView.setOnClickListener { view: View ->
                detailRef?.invoke()
            }

            // X按钮点击事件
            mCloseImageView.setOnClickListener(View.OnClickListener {
                dismiss()
            })
        }

        // 显示弹窗
        popupWindow.showAsDropDown(binding.detailPlayer.binding.ivCast, 0, 0)
        EventTracker.logPlayerAdEvent(4, 0, null)
    }

    fun showPendingPopup() {
        // Popups are shown only while resumed and in portrait; queued entries stay in the list
        // until a later call meets both conditions.
        if (isResumed != true) return
        if (resources?.configuration?.orientation == Configuration.ORIENTATION_LANDSCAPE) return
        // 有弹窗要显示且当前无弹窗展示时才直接显示
        if (pendingFragments.isNotEmpty()) {
            val popup = pendingFragments[0]
            if (!CommonPopupManager.instanceLazy.shouldShowPopup(popup)) {
                // 当前弹窗不满足条件
                pendingFragments.remove(popup)
                showPendingPopup()
                return
            }
            // A non-null introFragment means a popup is already on screen, so at most one is shown
            // at a time.
            if (introFragment == null) {

                val popupKey = pendingFragments[0]
                val observer = CommonPopupCloseListener(this, popup)
                introFragment = CommonPopupDialogFragment().apply {
                    picBitMap = popupKey.getPicBitMap()
                    // The bitmap is handed to the fragment directly and cleared on the bean before
                    // the bean is parceled into the arguments.
                    popupKey.setPicBitMap(null)
                    arguments = Bundle().apply {
                        putParcelable("key", popupKey)
                        putInt("key1", 2)
                    }
                    callback = observer

                }.also { dialog ->
                    dialog.showSafely(supportFragmentManager, "CommonOperationDialogFr")
                }
            }
        }
    }
}
