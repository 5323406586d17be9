/*
 * Shows a full-screen self-run ad that cannot be dismissed with the back key and offers a skip
 * countdown and two ways to close. initData copies the launch extras into BannerViewModel, wires
 * the buttons and calls viewModel.load(). Each bannerLiveData value is then loaded into adPlayer
 * once the screen is resumed. onResume starts a TaskCountDownTimerPortrait that writes the seconds
 * left into tvTime and, when it finishes, calls showCountdownView to reveal the right close
 * button; onStop cancels it. The left close opens a confirm popup, the right close notifies the
 * AdsConfigHelper listener and finishes, and the tip opens the premium page, whose return also
 * finishes this screen.
 */
package com.nornelix.daqiandy.ui.ads

import launcher.ActivityLauncher
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import android.os.CountDownTimer
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import adhost.AdsHost
import app.analytics.EventTracker
import app.view.hooks.installSafeClick
import app.binding.SelfOperateAdsBinding
import app.logging2.AppHelper
import com.nornelix.base.base.BaseMvvmActivity
import com.nornelix.daqiandy.app.DqApplication
import com.nornelix.daqiandy.config.AdsConfig
import com.nornelix.daqiandy.ui.vip.PremiumPurchaseWebViewActivity
import com.nornelix.daqiandy.widgets.ads.TopViewContentBean
import com.nornelix.daqiandy.widgets.player.AdvertiseTask
import com.hugewaves.vidiwave.R

/**
 * 自运营广告
 */
class SelfOperateAdsActivity : BaseMvvmActivity<SelfOperateAdsBinding, BannerViewModel>() {
    /**
     * Registered once in initData; its callback finishes this screen whatever result the premium
     * page returns.
     */
    var resultLauncher: ActivityResultLauncher<Intent>? = null

    companion object {
        /**
         * Fallback for the page_type extra; a page_type of 1 hides the left close and the tip.
         */
        const val DEFAULT_VALUE = 0
    }

    override val viewModel: BannerViewModel by viewModels()

    /*** 关闭弹窗动态信息 */
    var closePopInfo: TopViewContentBean? = null
    /**
     * Seconds the skip timer runs; initData sets it to adDuration plus one, e.g. a configured 10
     * gives 11, so onResume starts an 11000 ms timer.
     */
    var countdownSeconds = 10L
    /**
     * Kept so onStop can cancel it and onResume can tell whether one already exists.
     */
    private var countDownTimer: CountDownTimer? = null

    /**
     * Consumes every back-key event, down and up, before any view sees it, so the hardware back
     * key cannot dismiss the ad.
     */
    override fun dispatchKeyEvent(event: KeyEvent): Boolean {
        if (event.keyCode == KeyEvent.KEYCODE_BACK) {
            return true
        }
        return super.dispatchKeyEvent(event)
    }

    /**
     * Left empty so a back press routed here does not finish the activity.
     */
    override fun onBackPressed() {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Window features and flags are set before super.onCreate because requestWindowFeature
        // only takes effect before content is added; API 28+ also draws into display cutouts,
        // while versions below 26 only get FLAG_FULLSCREEN.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            requestWindowFeature(Window.FEATURE_NO_TITLE) //will hide the title bar
            window.setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN
            ) // apply full screen
            // set full screen view to cover all cutout
            val layoutParams = window.attributes
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                layoutParams.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
                window.attributes = layoutParams
            }
            // let the content extend under the status bar
            val decorView = window.decorView
            var uiOptions = decorView.systemUiVisibility
            uiOptions = uiOptions or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
            decorView.systemUiVisibility = uiOptions
        } else {
            window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
        }
        super.onCreate(savedInstanceState)
    }


    override fun initData() {
        // close_pop_str optionally carries text for the close popup; without it the popup keeps
        // its default string.
        closePopInfo =
            intent.getSerializableExtra("close_pop_str") as TopViewContentBean?

        viewModel.lastSource = intent.getStringExtra("film_name")
        // A missing film_id becomes -1; in this screen the source and id are only passed on to the
        // premium purchase page.
        viewModel.lastId = intent.getLongExtra("film_id", -1)

        viewModel.lastPosition = intent.getIntExtra("page_type", DEFAULT_VALUE)
        // When an ads listener is registered, the dialog of its AdsHost target is shown as this ad
        // appears.
        AdsConfigHelper.getInstance().listener?.let {
            AppHelper.logInfoTagged("self ads show")
            (it.target as AdsHost).dialog?.show()
        }
        // The null check keeps the launcher from being registered a second time if initData runs
        // again.
        if (resultLauncher == null) {
            resultLauncher =
                registerForActivityResult(
                    ActivityResultContracts.StartActivityForResult()
                ) { result: ActivityResult? ->
                    finish()
                }
        }
        // Swipe-back is turned off so the ad cannot be swiped away, in line with the blocked back
        // key.
        mSwipeBackHelper.swipeBackLayout?.setSwipeBackEnable(false)

        val isRotate = intent.getBooleanExtra("screenOrientation", false)
        viewModel.isReady = isRotate
        AppHelper.logInfoTagged("orientation===$isRotate")

        // In portrait the left close asks for confirmation first, while the right close exits at
        // once.
        binding.ctClose.installSafeClick {
            showClosePopup()
        }

        binding.ctRightClose.installSafeClick {
            onCloseClick()
        }

        binding.llTip.installSafeClick {
            jumpToVipPage()
        }

        // launchWhenResumed holds each banner until the screen is resumed; the video URL is
        // preferred, so a banner with no videoUrl loads its image URL as the target.
        viewModel.bannerLiveData.observe(this) {
            lifecycleScope.launchWhenResumed {
                val targetUrl = it.videoUrl ?: it.imageUrl
                val imageUrl = it.imageUrl
                binding.adPlayer.loadAdvertise(375, targetUrl, imageUrl)
                // reportBannerClick is sent with 2 each time a banner is loaded here, not on a
                // tap.
                viewModel.reportBannerClick(it, 2)
            }
        }

        binding.adPlayer.setVisible(true)
        binding.adPlayer.loop = false
        binding.adPlayer.setOnProgressListener { }
        // A missing self-ads config falls back to 10 seconds; the progress bar max is adDuration
        // while the timer gets one extra second.
        val adDuration = AdsConfig.getSelfAdsConfig()?.adDuration ?: 10
        countdownSeconds = adDuration + 1L
        binding.mpb.setPbColor(
            ContextCompat.getColor(
                this,
                R.color.yellow_player_seek_poster_bg
            )
        )
        binding.mpb.setMaxPb(adDuration)
        binding.mpb.setIsStart(true)

        viewModel.load()

        // page_type 1 hides the left close and the tip for the whole visit, yet the right close
        // still appears when the timer ends; otherwise the right close appears after 3000 ms,
        // possibly before the countdown ends.
        if (viewModel.lastPosition == 1) {
            binding.ctClose.visibility = View.GONE
            binding.llTip.visibility = View.GONE
        } else {
            binding.ctClose.postDelayed({
                showCountdownView()
            }, 3000)
        }
    }

    /**
     * Shows a centred full-width popup in the layout for the current orientation. Keep ad only
     * dismisses it; Close dismisses it and finishes without notifying the ads listener. Any
     * exception is passed to logCrash and the ad stays open.
     */
    private fun showClosePopup() {
        val isCricketAds = false
        AppHelper.logInfoTagged("ctClose====activity==SelfOperateAdsActivity  isCricketAds==$isCricketAds")
        try {
            val popupWindow = PopupWindow()
            val inflater = getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            val container = LinearLayout(this)
            val dialog = if (resources?.configuration?.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                inflater.inflate(R.layout.layout_ads_add_dialog_land, container)
            } else {
                inflater.inflate(R.layout.layout_ads_add_dialog, container)
            }
            val tvConfirm = dialog.findViewById<TextView>(R.id.tv_confirm)
            val tvCancel = dialog.findViewById<TextView>(R.id.tv_cancel)
            val tvContent = dialog.findViewById<TextView>(R.id.tv_content)
            val tvVip = dialog.findViewById<TextView>(R.id.tv_vip)

            tvVip.visibility = View.GONE
            // With isCricketAds false the default text is max_add_view_content; a closePopInfo
            // replaces it with its dialogContent.
            tvContent.text = if (isCricketAds) {
                DqApplication.getContext().getString(R.string.after_ad_you_can_change_video_live)
            } else {
                DqApplication.getContext().getString(R.string.max_add_view_content)
            }
            tvConfirm.text = DqApplication.getContext().getString(R.string.max_add_view_keep_ad)
            tvCancel.text = DqApplication.getContext().getString(R.string.close)
            closePopInfo?.run {
                tvContent.text = dialogContent
            }
            tvConfirm.setOnClickListener {
                popupWindow.dismiss()
            }
            tvCancel.setOnClickListener {
                popupWindow.dismiss()
                finish()
            }
            popupWindow.setContentView(dialog)
            popupWindow.width = ViewGroup.LayoutParams.MATCH_PARENT
            popupWindow.height = ViewGroup.LayoutParams.WRAP_CONTENT
            // Outside taps do not dismiss the popup, so it is closed through its two buttons.
            popupWindow.isOutsideTouchable = false
            popupWindow.showAtLocation(
                window?.decorView,
                Gravity.CENTER,
                0,
                0
            )
        } catch (e: Exception) {
            AppHelper.logCrash(e)
        }
    }

    /**
     * Does nothing when page_type is 1; otherwise logs event 2 and starts the purchase page
     * through resultLauncher, so coming back finishes this screen.
     */
    private fun jumpToVipPage() {
        if (viewModel.lastPosition != 1) {
            EventTracker.logHomemadeVideoAd(2)
            ActivityLauncher.startPremiumPurchase(
                this@SelfOperateAdsActivity,
                2,
                resultLauncher,
                23,
                viewModel.lastSource,
                movieId = viewModel.lastId
            )
        }
    }

    /**
     * countdownSeconds is above zero for any adDuration of zero or more, so the timer branch is
     * the usual one; the else branch reveals the close button at once.
     */
    override fun onResume() {
        super.onResume()
        if(countdownSeconds>0){
            if (countDownTimer == null) {
                countDownTimer =
                    TaskCountDownTimerPortrait(context = this, countdownSeconds * 1000)
                countDownTimer?.start()
            } else {
                countDownTimer?.start()
            }
        }
        else{
            showCountdownView()
        }
        binding.adPlayer.muteState = true
        // resume the ad video
        val player = binding.adPlayer
        // The player task is posted on brandsVideoView's queue, and only after a URL has been
        // loaded.
        if (!player.mUrl.isNullOrEmpty()) {
            player.brandsVideoView?.post(AdvertiseTask(player, 0))
        }
    }

    override fun onPause() {
        // pause the ad video
        val player = binding.adPlayer
        if (!player.mUrl.isNullOrEmpty()) {
            player.brandsVideoView?.post(AdvertiseTask(player, 4))
        }
        super.onPause()
    }

    override fun onStop() {
        super.onStop()
        // Because the timer is dropped here, the next onResume builds a new one and the countdown
        // restarts from the full countdownSeconds.
        countDownTimer?.cancel()
        countDownTimer = null
    }

    /**
     * Notifies the ads listener, logs event 1 and refreshes the player before finishing; in
     * portrait only the right close reaches this path.
     */
    private fun onCloseClick() {
        AdsConfigHelper.getInstance().listener?.onSelfAdsClose()
        EventTracker.logHomemadeVideoAd(1)
        binding.adPlayer.refreshBrandsVideo()
        finish()
    }

    /**
     * Reached from the timer's onFinish, the 3000 ms post and onResume; repeating it leaves the
     * same visibilities.
     */
    fun showCountdownView() {
        binding.ctTime.visibility = View.INVISIBLE
        binding.llTip.visibility = View.INVISIBLE
        binding.ctRightClose.visibility = View.VISIBLE
    }

}

/**
 * Ticks every 1000 ms and writes the skip label plus whole seconds left, e.g. 10999 ms left shows
 * 10, then reveals the close button on finish.
 */
class TaskCountDownTimerPortrait(
    private val context: SelfOperateAdsActivity,
    millisInFuture: Long
) :
    CountDownTimer(millisInFuture, 1000) {
    @SuppressLint("SetTextI18n")
    override fun onTick(millisUntilFinished: Long) {
        context.binding.tvTime.text =
            context.getString(R.string.str_skip_part) + millisUntilFinished / 1000
    }

    override fun onFinish() {
        context.showCountdownView()
    }
}
