/*
 * Shows the landscape form of the self-run ad: a full-screen screen that blocks back and swipe and
 * loads the BannerViewModel banner into adPlayer once resumed. It runs a TaskCountDownTimerLand
 * that writes the seconds left into tvTime and reveals the right close when it finishes. Unlike
 * the portrait screen, both close buttons call onCloseClick directly, the tip always opens the
 * premium page, the duration comes from the landscape self-ads config, and the right close always
 * appears after 3000 ms.
 */
package com.nornelix.daqiandy.ui.ads

import launcher.ActivityLauncher
import android.annotation.SuppressLint
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.CountDownTimer
import android.view.KeyEvent
import android.view.View
import android.view.Window
import android.view.WindowManager
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import adhost.AdsHost
import app.analytics.EventTracker
import app.view.hooks.installSafeClick
import app.binding.SelfOperateAdsLandBinding
import app.logging2.AppHelper
import com.nornelix.base.base.BaseMvvmActivity
import com.nornelix.daqiandy.config.AdsConfig
import com.nornelix.daqiandy.ui.vip.PremiumPurchaseWebViewActivity
import com.nornelix.daqiandy.widgets.ads.TopViewContentBean
import com.nornelix.daqiandy.widgets.player.AdvertiseTask
import com.hugewaves.vidiwave.R

class SelfOperateAdsLandActivity :
    BaseMvvmActivity<SelfOperateAdsLandBinding, BannerViewModel>() {

    companion object {
        const val DEFAULT_VALUE = 0
    }

    override val viewModel: BannerViewModel by viewModels()

    /*** 关闭弹窗动态信息 */
    var closePopInfo: TopViewContentBean? = null
    /**
     * Set in initData to adDuration plus one, e.g. 10 gives 11 and an 11000 ms timer.
     */
    var countdownSeconds = 10L
    /**
     * Cancelled and cleared in onStop, so returning from the background restarts the countdown
     * from full.
     */
    private var countDownTimer: CountDownTimer? = null
    /**
     * Its callback finishes this screen on any result from the premium page.
     */
    var resultLauncher: ActivityResultLauncher<Intent>? = null

    /**
     * Swallows every back-key event so the key cannot close the ad.
     */
    override fun dispatchKeyEvent(event: KeyEvent): Boolean {
        if (event.keyCode == KeyEvent.KEYCODE_BACK) {
            return true
        }
        return super.dispatchKeyEvent(event)
    }

    /**
     * Empty so a back press routed here leaves the activity open.
     */
    override fun onBackPressed() {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Must run before super.onCreate because requestWindowFeature only takes effect before
        // content is added.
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
            decorView.setSystemUiVisibility(uiOptions)
        } else {
            window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
        }
        super.onCreate(savedInstanceState)
    }

    override fun initData() {
        // Optional popup text; nothing in this screen reads closePopInfo after it is stored.
        closePopInfo =
            intent.getSerializableExtra("close_pop_str") as TopViewContentBean?

        viewModel.lastSource = intent.getStringExtra("film_name")
        // A missing film_id becomes -1; the source and id are passed to the premium purchase page.
        viewModel.lastId = intent.getLongExtra("film_id", -1)

        // When a listener is registered, its AdsHost target's dialog is shown as this ad appears.
        AdsConfigHelper.getInstance().listener?.let {
            AppHelper.logInfoTagged("self ads show")
            (it.target as AdsHost).dialog?.show()
        }

        // Guarded so the launcher is registered only once.
        if (resultLauncher == null) {
            resultLauncher =
                registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult? ->
                    finish()
                }
        }
        mSwipeBackHelper.swipeBackLayout?.setSwipeBackEnable(false)

        // Copied into viewModel.isReady and logged.
        val isRotate = intent.getBooleanExtra("screenOrientation", false)
        viewModel.isReady = isRotate
        AppHelper.logInfoTagged("orientation===$isRotate")

        // Both close buttons skip any confirmation and go straight to onCloseClick.
        binding.ctClose.installSafeClick {
            onCloseClick()
        }
        binding.ctRightClose.installSafeClick {
            onCloseClick()
        }

        binding.llTip.installSafeClick {
            jumpToVipPage()
        }

        // Held until resumed; videoUrl is preferred over imageUrl, and reportBannerClick with 2
        // fires on each load.
        viewModel.bannerLiveData.observe(this) {
            lifecycleScope.launchWhenResumed {
                val targetUrl = it.videoUrl ?: it.imageUrl
                val imageUrl = it.imageUrl
                binding.adPlayer.loadAdvertise(375, targetUrl, imageUrl)
                viewModel.reportBannerClick(it, 2)
            }
        }

        binding.adPlayer.setVisible(true)
        binding.adPlayer.loop = false
        binding.adPlayer.setOnProgressListener { }
        // Falls back to 10 seconds without a landscape config; the progress bar max is adDuration
        // while the timer gets one extra second.
        val adDuration = AdsConfig.getSelfLandAdsConfig()?.adDuration ?: 10
        countdownSeconds = adDuration + 1L
        AppHelper.logInfoTagged("time===$countdownSeconds")
        binding.progressBar.setPbColor(
            ContextCompat.getColor(
                this,
                R.color.yellow_player_seek_poster_bg
            )
        )
        binding.progressBar.setMaxPb(adDuration)
        binding.progressBar.setIsStart(true)

        viewModel.load()
        // The right close appears after 3000 ms even if the countdown is still running.
        binding.ctClose.postDelayed({
            showCountdownView()
        }, 3000)
    }

    /**
     * Logs event 2 and opens the purchase page through resultLauncher, so coming back finishes
     * this screen.
     */
    private fun jumpToVipPage() {
        EventTracker.logHomemadeVideoAd(2)
        ActivityLauncher.startPremiumPurchase(
            this@SelfOperateAdsLandActivity,
            2,
            resultLauncher,
            23,
            viewModel.lastSource,
            movieId = viewModel.lastId
        )
    }

    override fun onResume() {
        super.onResume()
        // For any adDuration of zero or more the timer branch is taken.
        if (countdownSeconds > 0) {
            if (countDownTimer == null) {
                countDownTimer =
                    TaskCountDownTimerLand(context = this, countdownSeconds * 1000)
                countDownTimer?.start()
            } else {
                countDownTimer?.start()
            }
        } else {
            showCountdownView()
        }
        // Audio is forced muted each time the screen resumes.
        binding.adPlayer.muteState = true
        // resume the ad video
        val player = binding.adPlayer
        if (!player.mUrl.isNullOrEmpty()) {
            player.brandsVideoView?.post(AdvertiseTask(player, 0))
        }
    }

    override fun onPause() {
        // pause the ad video
        val player = binding.adPlayer
        // Posted on brandsVideoView's queue before super.onPause, and only after a URL has been
        // loaded.
        if (!player.mUrl.isNullOrEmpty()) {
            player.brandsVideoView?.post(AdvertiseTask(player, 4))
        }
        super.onPause()
    }

    override fun onStop() {
        super.onStop()
        countDownTimer?.cancel()
        countDownTimer = null
    }

    /**
     * Notifies the ads listener, logs event 1 and refreshes the player before finishing.
     */
    private fun onCloseClick() {
        AdsConfigHelper.getInstance().listener?.onSelfAdsClose()
        EventTracker.logHomemadeVideoAd(1)
        binding.adPlayer.refreshBrandsVideo()
        finish()
    }

    /**
     * Reached from the timer, the 3000 ms post and onResume; repeating it is harmless.
     */
    fun showCountdownView() {
        binding.ctTime.visibility = View.INVISIBLE
        binding.llTip.visibility = View.INVISIBLE
        binding.ctRightClose.visibility = View.VISIBLE
    }

}

/**
 * Writes the skip label plus whole seconds left into tvTime every 1000 ms, e.g. 4999 ms shows 4,
 * and reveals the close button on finish.
 */
class TaskCountDownTimerLand(
    private val context: SelfOperateAdsLandActivity,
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
