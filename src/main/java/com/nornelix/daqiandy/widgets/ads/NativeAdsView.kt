/*
 * Shows one ad slot that switches between an own video or image ad in a rounded player container
 * and a container for third-party ads. setShowOwnAds chooses which container is visible. playVideo
 * sizes the player by the ad's aspect ratio and loads it, while initPlacement only selects the
 * third-party container. isResume records whether playback counts as running, so pausePlayback and
 * resumePlayback stop and reload the player without repeating work. release ends playback and
 * drops both listeners.
 */
package com.nornelix.daqiandy.widgets.ads

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.media3.exoplayer.f_2
import app.logging2.AppHelper
import app.view.hooks.installSafeClick
import com.nornelix.daqiandy.ui.vip.LambdaDispatcher
import com.nornelix.daqiandy.widgets.RoundRelativeLayout
import com.nornelix.daqiandy.widgets.player.AdvertisePlayer
import com.hugewaves.vidiwave.R

class NativeAdsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    // ---------- 成员变量 ----------
    private val player: AdvertisePlayer?
    val adsBgView: ImageView?
        get() = null
    private val playerContainer: RoundRelativeLayout?
    private val adContainer: FrameLayout?
    private val adTagView: TextView?
    private val closeView: ImageView?
    private val adsLayout: ConstraintLayout?
    var adBean: AdsTypeBean? = null
    /**
     * This starts as true after init, so a resumePlayback call before any pausePlayback returns at
     * once without loading.
     */
    var isResume: Boolean = false
    /**
     * The dialog's two-second check reads this to decide whether to set up the placement again.
     */
    var showAds: Boolean = false
    var listener: AdClickListener? = null
    var adsNativeListener: CloseListener? = null

    init {
        // 填充布局 layout_ads_native.xml
        val rootView = LayoutInflater.from(context)
            .inflate(R.layout.layout_ads_native, this)

        // 查找布局控件
        player = rootView.findViewById(R.id.adPlayer)
        playerContainer = rootView.findViewById(R.id.playerContainer)
        adContainer = rootView.findViewById(R.id.ad_container)
        adsLayout = rootView.findViewById(R.id.ctl_ads)
        adTagView = rootView.findViewById(R.id.tv_ad_tag)
        closeView = rootView.findViewById(R.id.img_close_self)

        // 设置进度监听
        player?.setOnProgressListener(PlayerController(this, 0))
        // A tap on the player goes to whichever AdClickListener is set at that moment. After
        // release clears the listener, taps do nothing.
        player?.setOnClickListener { listener?.click() }

        // 关闭按钮
        closeView?.let { installSafeClick(LambdaDispatcher(this, 9), it) }

        // 初始化 bean 与状态
        adBean = AdsTypeBean()
        isResume = true
    }

    /**
     * Both arguments are unused here. The call only shows the third-party container and hides the
     * player.
     */
    fun initPlacement(context: Context, nativeTopOnPlacementID: String) {
        setShowOwnAds(false)
    }

    fun pausePlayback() {
        isResume = false

        AppHelper.logInfoTagged(
            "NativeAdsView====pause===" + adBean + "==maxBannerView==null"
        )
        f_2.v("onVisibilityChange===pause====", isResume)

        val player = player
        if (player != null) {
            // stopVideo is posted to the video view's queue, so it runs on a later pass of the UI
            // thread. If brandsVideoView is null, the video is not stopped.
            player.brandsVideoView?.post {
                player.stopVideo()
            }
        }
    }

    fun resumePlayback() {
        AppHelper.logInfoTagged("NativeAdsView====resume===" + adBean)
        // When isResume is already true nothing is reloaded, so repeated resume calls do no work.
        if (isResume) {
            // 已经在播放就不重复设置
            f_2.v("onVisibilityChange===resume====isResume==", isResume)
            return
        }
        f_2.v(
            "onVisibilityChange===resume====",
            player?.visibility == View.VISIBLE
        )

        isResume = true
        // The player reloads only when its container is visible, which means an own ad is showing.
        // It reuses the URL and background it kept from its last load.
        if (playerContainer?.visibility == View.VISIBLE) {
            player?.let { it.loadAdvertise(351, it.mUrl, it.mVideoBg) }
        }
    }

    fun playVideo(
        width: Int?,
        videoUrl: String?,
        imageUrl: String?,
        height: Int?
    ) {
        // 设置展示自定义广告
        setShowOwnAds(true)

        val cs = adsLayout
        // For width 320 and height 500 the player container gets the ratio "320:500". If either
        // value is missing, the existing ratio is kept.
        if (width != null && height != null) {
            // 设置宽高比例
            val set = ConstraintSet()
            set.clone(cs)
            set.setDimensionRatio(
                R.id.playerContainer,  // 播放器容器
                "$width:$height"       // 比例字符串
            )
            set.applyTo(cs)
        }

        // 加载视频广告
        player?.loadAdvertise(351, videoUrl, imageUrl)
        // The ads layout is made visible only after the load call.
        cs?.visibility = View.VISIBLE
    }

    fun show() {
        visibility = View.VISIBLE
    }

    fun hide() {
        visibility = View.GONE
    }

    /** Stops the ad video for good and drops the listeners, when the ad area is given up. */
    fun release() {
        // Clearing isResume lets a later resumePlayback call reload the player.
        isResume = false
        player?.stopVideo()
        listener = null
        adsNativeListener = null
    }

    fun setAdTagViewVisible(visible: Boolean) {
        if (visible) {
            adTagView?.visibility = View.VISIBLE
            closeView?.visibility = View.VISIBLE
        } else {
            adTagView?.visibility = View.GONE
            closeView?.visibility = View.GONE
        }
    }

    fun setOnAdsListener(listener: AdClickListener) {
        this.listener = listener
    }

    fun setOnAdsNativeListener(adsNativeListener: CloseListener) {
        this.adsNativeListener = adsNativeListener
    }

    fun setShowOwnAds(showOwnAds: Boolean) {
        if (showOwnAds) {
            // 展示自定义广告时
            playerContainer?.visibility = View.VISIBLE
            adTagView?.visibility = View.GONE
            adContainer?.visibility = View.GONE
            closeView?.visibility = View.GONE
        } else {
            // 展示第三方广告时
            playerContainer?.visibility = View.GONE
            adContainer?.visibility = View.VISIBLE
        }
    }
}
