/*
 * Extends the JzvdStd video player with animated show and hide of its control bars, touch gestures
 * (long press for 3x speed, double tap to seek 10 s), a marker on the seek bar, a mobile-data tip
 * check and a fullscreen switch that moves the view into the activity's decor view. The
 * changeUiTo* state callbacks call setAllControlsVisiblity, which sends each bar through
 * changeBarState. stateMap records each bar's show or hide progress, areControlsHidden reads it,
 * and onClickUiToggle uses that to pick the next layout. startDismissControlViewTimer schedules
 * the automatic hide. Open hooks with empty or false defaults change behaviour when a subclass
 * overrides them.
 */
package com.nornelix.daqiandy.widgets.player

import android.annotation.SuppressLint
import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.media.AudioManager
import android.net.ConnectivityManager
import android.os.Handler
import android.os.Looper
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.animation.AnimationUtils
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.SeekBar
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.content.ContextCompat

import cn.jzvd.JZDataSource
import cn.jzvd.JZUtils
import cn.jzvd.Jzvd
import cn.jzvd.JzvdStd

import app.view.hooks.setSafeClickListener
import com.bumptech.glide.Glide
import com.nornelix.base.bean.ErrorPlayBean
import com.nornelix.daqiandy.app.DqApplication
import com.nornelix.daqiandy.bean.PlayerBufferBean
import com.nornelix.daqiandy.bean.PlayerLoadingBufferBean
import com.nornelix.daqiandy.config.AdsConfig
import com.nornelix.daqiandy.member.VipManager
import com.hugewaves.vidiwave.R
import com.tencent.mmkv.MMKV
import app.logging2.AppHelper
import app.store.UserSession
import app.support2.AppUtils.Companion.showBottomToast

import java.lang.reflect.InvocationTargetException
import java.util.Formatter
import java.util.Locale
import java.util.Timer

@Suppress("LeakingThis")
open class BasePlayer : JzvdStd {
    /**
     * Banner shown while a long press plays at 3x. Its visibility doubles as the "speed boosted"
     * flag: onTouch and onCompletion restore selectedSpeed only while it is VISIBLE.
     */
    private var tvFastForward: TextView? = null
    /**
     * Seek buttons for 10 s forward and back. setAllControlsVisiblity hides them while preloading,
     * in the normal screen and for live players.
     */
    private var fastForward: ImageView? = null
    private var quickRetreat: ImageView? = null
    var ivPlayNext: TextView? = null
    /**
     * Backdrop behind the controls. It follows the top bar's visibility and uses animation type 3,
     * which falls into the plain fade branch of changeBarState.
     */
    private var vPlayerControllersBg: View? = null
    var bottomLockView: RelativeLayout? = null
    var llCenterInfoLayout: View? = null
    var llCenterInfoOtherLayout: LinearLayout? = null
    var tvInfoTitle: TextView? = null
    var tvInfoSubTitle: TextView? = null
    var tvReplayBtn: TextView? = null
    var reportErrorBtn: TextView? = null
    var errorBtnLayout: LinearLayout? = null
    var tvDetailInfoLeft : TextView? = null
    var tvDetailInfoMid : TextView? = null
    var tvDetailInfoRight : TextView?=null

    /** The last seekToInAdvance that playback consumed, kept after it is cleared (the seek cache). */
    var seekToInAdvanceTemp = 0L
    /**
     * While true, the long-press speed-up and the double-tap seek are ignored.
     */
    var isLock: Boolean = false
    /**
     * Time of the last short tap's ACTION_UP. A second short tap within DELAY of it counts as a
     * double tap.
     */
    var lastClickTime: Long = 0
    /**
     * Position in ms where the seek-bar marker is placed. The marker shows only when this is above
     * 0 and isShowLockPbView() returns true.
     */
    open var lockPg: Long = 0
    var filmQuality = ""
    var filmAudioLanguage = ""
    /**
     * A one-element list rather than a Boolean, so cloneParams can hand the same list to a copy
     * and a later change to index 0 is seen by both players.
     */
    var isPlayerExpanded = mutableListOf(false)
    private var tvCurrentTip: TextView? = null
    var noWifiView: NoWifiView? = null
    /**
     * An extra gate: shouldShowWifiTipDialog never returns true while this is false.
     */
    var canShowWifiTipDialog: Boolean = true

    /**
     * Storage keys for the persisted "don't remind again" flag and the time it was set.
     * shouldShowWifiTipDialog expires the flag 30 days after that time.
     */
    private val MARK_NO_WIFI_STATE = "mark_no_wifi_state"
    private var MARK_NO_WIFI_TIME = "mark_no_wifi_time"

    var rouletteLinearLayout: LinearLayoutCompat? = null
    var roulette2: ImageView? = null
    /**
     * Makes rouletteShow run at most once per player instance, on the first time the banner strip
     * is shown.
     */
    var firstShowRoulette = false
    var foreViewBackgroundBlack: View? = null

    /**
     * 各控制条当前的显示状态，以 view id 为键
     */
    @JvmField
    val stateMap: MutableMap<Int, BarVisibilityState> = LinkedHashMap()

    /**
     * Arguments follow JzvdStd's order: top bar, bottom bar, start button, loading spinner,
     * poster, bottom thin progress and retry layout. The top bar, the backdrop and the bottom bar
     * are animated through changeBarState with types 1, 3 and 0. The other views switch at once.
     * While preloading, the bottom bar is forced INVISIBLE and the start button and spinner are
     * forced GONE, whatever values are passed.
     */
    override fun setAllControlsVisiblity(
        topCon: Int,
        bottomCon: Int,
        startBtn: Int,
        loadingPro: Int,
        thumbImg: Int,
        bottomPro: Int,
        retryLayout: Int
    ) {
        changeBarState(topContainer, 1, if (topCon == View.VISIBLE) BarVisibilityState.STATE_SHOW else BarVisibilityState.STATE_HIDE)
        changeBarState(vPlayerControllersBg, 3, if (topCon == View.VISIBLE) BarVisibilityState.STATE_SHOW else BarVisibilityState.STATE_HIDE)
        if (preloading) {
            bottomContainer.visibility = INVISIBLE
        } else {
            changeBarState(bottomContainer, 0, if (bottomCon == View.VISIBLE) BarVisibilityState.STATE_SHOW else BarVisibilityState.STATE_HIDE)
        }
        startButton.visibility = if (preloading) View.GONE else startBtn
        loadingProgressBar.visibility = if (preloading) View.GONE else loadingPro
        posterImageView.visibility = thumbImg
        // The thin bottom progress line appears only for a non-live player in the normal screen.
        // Fullscreen always hides it.
        val realProgress = if (isLivePlayer() || screen != Jzvd.SCREEN_NORMAL) {
            // 直播不需要有进度条
            View.GONE
        } else bottomPro
        bottomProgressBar.visibility = realProgress

        // The seek buttons follow the start button's visibility only in fullscreen, for a non-live
        // player that is not preloading.
        if (preloading || screen == Jzvd.SCREEN_NORMAL || isLivePlayer()) {
            fastForward?.visibility = View.GONE
            quickRetreat?.visibility = View.GONE
        } else {
            fastForward?.visibility = startBtn
            quickRetreat?.visibility = startBtn
        }

        // The banner strip is animated only in fullscreen, for online non-VIP playback with a
        // loaded banner. In every other case it is hidden without animation.
        if (screen != Jzvd.SCREEN_NORMAL &&  !isLivePlayer() && !isLocalPlayer() &&  !VipManager.lazyHolder.value.isVipValid() && AdsConfig.bannerLoaded) {
            // The action lambda goes to the animation listener together with the view and target
            // state. It checks bannerLoaded and isUnLoginOrNoVip() again at the moment it runs, so
            // a state change in the meantime still hides the strip.
            changeBarState(rouletteLinearLayout, 4, if (topCon == View.VISIBLE) BarVisibilityState.STATE_SHOW else BarVisibilityState.STATE_HIDE, action = {
                if (AdsConfig.bannerLoaded && isUnLoginOrNoVip()) {
                    if (topCon == View.VISIBLE) {
                        rouletteLinearLayout?.visibility = View.VISIBLE
                        roulette2?.visibility = View.VISIBLE
                        // The visibility test is always true right after the line above, so
                        // firstShowRoulette alone decides whether rouletteShow is called.
                        if (rouletteLinearLayout?.visibility == View.VISIBLE && !firstShowRoulette) {
                            firstShowRoulette = true
                            rouletteShow()
                        }
                    } else {
                        rouletteLinearLayout?.visibility = View.GONE
                    }
                } else {
                    rouletteLinearLayout?.visibility = View.GONE
                }
            })
        } else {
            rouletteLinearLayout?.visibility = View.GONE
        }
    }

    open fun rouletteShow() {

    }
    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {}

    /**
     * Maps index 0 of isPlayerExpanded to a display type: true gives FILL_SCROP and false gives
     * ADAPTER. The setter is called only when the type differs from the current one.
     */
    open fun initExpanded() {
        val displayType =
            if (isPlayerExpanded[0]) VIDEO_IMAGE_DISPLAY_TYPE_FILL_SCROP else VIDEO_IMAGE_DISPLAY_TYPE_ADAPTER
        if (VIDEO_IMAGE_DISPLAY_TYPE != displayType) {
            setVideoImageDisplayType(displayType)
        }
    }

    /**
     * initBind runs before any view lookup. Each core view missing from the layout is replaced by
     * a new, unattached view, so the rest of the class and JzvdStd can use these fields without
     * null checks.
     */
    override fun init(context: Context?) {
        initBind()
        jzvdContext = context
        startButton = findViewById<View>(R.id.start) as ImageView?
        ivPlayNext = findViewById<View>(R.id.ivPlayNext) as TextView?
        tvFastForward = findViewById<View>(R.id.tvFastForward) as TextView?
        fullscreenButton = findViewById<View>(R.id.fullscreen) as ImageView?
        progressBar = findViewById<View>(R.id.bottom_seek_progress) as SeekBar?
        currentTimeTextView = findViewById<View>(R.id.current) as TextView?
        totalTimeTextView = findViewById<View>(R.id.total) as TextView?
        bottomContainer = findViewById<View>(R.id.layout_bottom) as ViewGroup?
        textureViewContainer = findViewById<View>(R.id.surface_container) as ViewGroup?
        topContainer = findViewById<View>(R.id.layout_top) as ViewGroup?
        foreViewBackgroundBlack = findViewById(R.id.fore_view_black)
        if (startButton == null) startButton = ImageView(jzvdContext)
        if (fullscreenButton == null) fullscreenButton = ImageView(jzvdContext)
        if (progressBar == null) progressBar = SeekBar(jzvdContext)
        if (currentTimeTextView == null) currentTimeTextView = TextView(jzvdContext)
        if (totalTimeTextView == null) totalTimeTextView = TextView(jzvdContext)
        if (bottomContainer == null) bottomContainer = LinearLayout(jzvdContext)
        if (textureViewContainer == null) textureViewContainer =
            FrameLayout(context!!)
        if (topContainer == null) topContainer = RelativeLayout(jzvdContext)
        batteryTimeLayout = findViewById<View>(cn.jzvd.R.id.battery_time_layout) as LinearLayout?
        bottomProgressBar = findViewById<View>(cn.jzvd.R.id.bottom_progress) as ProgressBar?
        titleTextView = findViewById<View>(cn.jzvd.R.id.title) as TextView?
        backButton = findViewById<View>(cn.jzvd.R.id.back) as ImageView?
        posterImageView = findViewById<View>(cn.jzvd.R.id.poster) as ImageView?
        loadingProgressBar = findViewById<View>(cn.jzvd.R.id.loading) as ProgressBar?
        tinyBackImageView = findViewById<View>(cn.jzvd.R.id.back_tiny) as ImageView?
        batteryLevel = findViewById<View>(cn.jzvd.R.id.battery_level) as ImageView?
        videoCurrentTime = findViewById<View>(cn.jzvd.R.id.video_current_time) as TextView?
        replayTextView = findViewById<View>(cn.jzvd.R.id.replay_text) as TextView?
        clarity = findViewById<View>(cn.jzvd.R.id.clarity) as TextView?
        mRetryBtn = findViewById<View>(cn.jzvd.R.id.retry_btn) as TextView?
        mRetryLayout = findViewById<View>(cn.jzvd.R.id.retry_layout) as LinearLayout?
        if (batteryTimeLayout == null) batteryTimeLayout = LinearLayout(jzvdContext)
        if (bottomProgressBar == null) bottomProgressBar = ProgressBar(jzvdContext)
        if (titleTextView == null) titleTextView = TextView(jzvdContext)
        if (backButton == null) backButton = ImageView(jzvdContext)
        if (posterImageView == null) posterImageView = ImageView(jzvdContext)
        if (loadingProgressBar == null) loadingProgressBar = ProgressBar(jzvdContext)
        if (tinyBackImageView == null) tinyBackImageView = ImageView(jzvdContext)
        if (batteryLevel == null) batteryLevel = ImageView(jzvdContext)
        if (videoCurrentTime == null) videoCurrentTime = TextView(jzvdContext)
        if (replayTextView == null) replayTextView = TextView(jzvdContext)
        if (clarity == null) clarity = TextView(jzvdContext)
        if (mRetryBtn == null) mRetryBtn = TextView(jzvdContext)
        if (mRetryLayout == null) mRetryLayout = LinearLayout(jzvdContext)
        // Most controls get setSafeClickListener, but the video surface gets plain click and touch
        // listeners. onTouch returns false, so the surface's click and long-click listeners still
        // receive its events.
        posterImageView.setSafeClickListener(this)
        backButton.setSafeClickListener(this)
        tinyBackImageView.setSafeClickListener(this)
        clarity.setSafeClickListener(this)
        mRetryBtn.setSafeClickListener(this)
        startButton.setSafeClickListener(this)
        fullscreenButton.setSafeClickListener(this)
        progressBar.setOnSeekBarChangeListener(this)
        bottomContainer.setSafeClickListener(this)
        textureViewContainer.setOnClickListener(this)
        textureViewContainer.setOnTouchListener(this)
        mScreenWidth = this.context.resources.displayMetrics.widthPixels
        mScreenHeight = this.context.resources.displayMetrics.heightPixels
        state = Jzvd.STATE_IDLE
        quickRetreat = findViewById(R.id.quick_retreat)
        roulette2 = findViewById(R.id.roulette2)
        rouletteLinearLayout = findViewById(R.id.rouletteLinearLayout)
        // The banner image is loaded as a GIF only when both a context and AdsConfig.bannerBean
        // exist. Otherwise the ImageView keeps whatever the layout gave it.
        roulette2?.let { _roulette2->
            if(jzvdContext!=null){
                AdsConfig.bannerBean?.let { bannerBean->
                    Glide.with(jzvdContext).asGif().load(bannerBean.imageUrl).into(_roulette2)
                }
            }
        }
        // Initial banner visibility. Unlike setAllControlsVisiblity, this check ignores the screen
        // mode and also excludes isLanguageOrPhysicalPlayer().
        if (isUnLoginOrNoVip() && AdsConfig.bannerLoaded && !isLivePlayer() && !isLocalPlayer() && !isLanguageOrPhysicalPlayer()) {
            rouletteLinearLayout?.visibility = View.VISIBLE
            roulette2?.visibility = View.VISIBLE
        }else{
            rouletteLinearLayout?.visibility = View.GONE
            roulette2?.visibility = View.GONE
        }
        fastForward = findViewById(R.id.fast_forward);
        bottomLockView = findViewById(R.id.rlBottomLockView)
        vPlayerControllersBg = findViewById(R.id.vPlayerControllersBg)
        tvCurrentTip = findViewById(R.id.tvCurrentTip)
        llCenterInfoLayout = findViewById(R.id.llCenterInfoLayout)
        tvInfoTitle = findViewById(R.id.tvInfoTitle)
        tvInfoSubTitle = findViewById(R.id.tvInfoSubTitle)
        tvReplayBtn = findViewById(R.id.tvReplayBtn)
        reportErrorBtn = findViewById(R.id.reportErrorBtn)
        errorBtnLayout = findViewById(R.id.errorBtnLayout)
        tvDetailInfoLeft = findViewById(R.id.tvDetailInfoLeft)
        tvDetailInfoMid = findViewById(R.id.tvDetailInfoMid)
        tvDetailInfoRight = findViewById(R.id.tvDetailInfoRight)
        llCenterInfoOtherLayout = findViewById(R.id.llCenterInfoOtherLayout)
        noWifiView = findViewById(R.id.noWifiView)
        quickRetreat?.setSafeClickListener(this)
        roulette2?.setSafeClickListener(this)
        fastForward?.setSafeClickListener(this)
        // The long-press speed-up is wired only when the banner view exists and the player is not
        // live.
        if (tvFastForward != null && !isLivePlayer()) {
            //长按触发
            textureViewContainer?.setOnLongClickListener {
                // Speeds up only when not locked, the banner is not already shown, no brightness,
                // volume or seek drag is in progress, and playback is in STATE_PLAYING.
                if (!isLock) {
                    if (tvFastForward?.visibility == GONE
                        && !mChangePosition && !mChangeVolume && !mChangeBrightness && state == STATE_PLAYING
                    ) {
                        //长按且没有拖动进度条
                        mediaInterface?.setSpeed(3.0f)
                        val spannableStringBuilder = SpannableStringBuilder(
                            DqApplication.getContext().getString(R.string.player_toast_fast_forward)
                        )

                        // The highlight span covers the four characters of "3.0x". The banner is
                        // shown only when the string resource contains that text.
                        val startIndex = spannableStringBuilder.indexOf("3.0x")
                        if (startIndex > -1) {
                            val builderSpan = ForegroundColorSpan(resources.getColor(R.color.player_speed_txt))
                            spannableStringBuilder.setSpan(builderSpan, startIndex, startIndex + 4, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                            tvFastForward?.text = spannableStringBuilder
                            tvFastForward?.visibility = VISIBLE
                        }
                    }
                }
                // Returning true consumes the long click, so releasing the finger does not also
                // deliver a click to the surface.
                true
            }
        }
        // post queues work code 1 on the UI thread, to run after the current init pass has
        // finished.
        post(BasePlayerRunnable(this, 1))

    }

    /**
     * Stores the user's speed so that ending a long press or finishing playback can return to it
     * instead of to 3x.
     */
    open fun setSpeed(selectedSpeed: Float, text: String) {
        this.selectedSpeed = selectedSpeed
        mediaInterface?.setSpeed(selectedSpeed)
    }
    private var selectedSpeed = 1f


    /**
     * 是否未登录或没会员
     */
    fun isUnLoginOrNoVip(): Boolean {
        val user = UserSession.getCurrentUser()
        val containsKey = user?.token != null
        return !VipManager.lazyHolder.value.isVipValid() || containsKey == false
    }

    override fun changeUiToPreparing() {
        updateStartImage()
        setAllControlsVisiblity(View.VISIBLE, View.VISIBLE, View.INVISIBLE, View.VISIBLE, View.VISIBLE, View.INVISIBLE, View.INVISIBLE)
    }

    /**
     * Same layout as changeUiToPreparing, except that the top and bottom bars are hidden.
     * onClickUiToggle uses it while preparing with controls on screen.
     */
    open fun changeUiToPreparingClear() {
        updateStartImage()
        setAllControlsVisiblity(INVISIBLE, INVISIBLE, INVISIBLE, VISIBLE, VISIBLE, INVISIBLE, INVISIBLE)
    }

    /**
     * Differs from changeUiToPreparing only by showing the thin bottom progress during a URL
     * switch.
     */
    override fun changeUIToPreparingChangeUrl() {
        updateStartImage()
        setAllControlsVisiblity(View.VISIBLE, View.VISIBLE, View.INVISIBLE, View.VISIBLE, View.VISIBLE, View.VISIBLE, View.INVISIBLE)
    }

    /**
     * Only the normal and fullscreen screens get a layout here. Any other screen value only
     * refreshes the start image.
     */
    override fun changeUiToPlayingShow() {
        when (screen) {
            Jzvd.SCREEN_NORMAL -> {
                setAllControlsVisiblity(View.VISIBLE, View.VISIBLE, View.VISIBLE, View.INVISIBLE, View.INVISIBLE, View.VISIBLE, View.INVISIBLE)
            }

            Jzvd.SCREEN_FULLSCREEN -> {
                setAllControlsVisiblity(View.VISIBLE, View.VISIBLE, View.VISIBLE, View.INVISIBLE, View.INVISIBLE, View.INVISIBLE, View.INVISIBLE)
            }
        }
        updateStartImage()
    }

    override fun changeUiToPlayingClear() {
        super.changeUiToPlayingClear()
    }

    override fun changeUiToPauseClear() {
        super.changeUiToPauseClear()
    }

    /**
     * Moves a bar toward targetState with an animation, using stateMap keyed by view id to skip
     * redundant requests. A SHOW request is dropped while the bar is already SHOWING, or is SHOW
     * and visible. A bar with no entry that is already visible is just recorded as SHOW, with no
     * animation. HIDE mirrors this. Any other case animates. For example, a bar recorded HIDE gets
     * a SHOW request: it becomes VISIBLE and type 0 plays anim_fade_up. A HIDE request during
     * SHOWING is not dropped and starts the hide animation.
     */
    open fun changeBarState(
        mView: View?, animType: Int, targetState: BarVisibilityState,
        action: (() -> Unit)? = null
    ) {
        mView?.id?.let { viewId ->
            val currentState = stateMap[viewId]
            if (targetState == BarVisibilityState.STATE_SHOW) {
                if (currentState == BarVisibilityState.STATE_SHOWING) {
                    return
                }
                if (currentState == BarVisibilityState.STATE_SHOW) {
                    if (mView.visibility == VISIBLE) {
                        return
                    }
                } else if (currentState == null && mView.visibility == VISIBLE) {
                    stateMap[viewId] = BarVisibilityState.STATE_SHOW
                    return
                }
            }

            if (targetState == BarVisibilityState.STATE_HIDE) {
                if (currentState == BarVisibilityState.STATE_HIDING) {
                    return
                }
                if (currentState == BarVisibilityState.STATE_HIDE) {
                    if (mView.visibility != VISIBLE) {
                        return
                    }
                } else if (currentState == null && mView.visibility != VISIBLE) {
                    stateMap[viewId] = BarVisibilityState.STATE_HIDE
                    return
                }
            }
            // Made visible even for a hide, because an animation on an invisible view is not
            // drawn.
            mView.visibility = VISIBLE
            val animId: Int
            // 0 底部, 1 顶部, 2 左侧, 4 右侧, 其他为居中淡入淡出
            when (animType) {
                0 -> if (targetState == BarVisibilityState.STATE_SHOW) {
                    animId = R.anim.anim_fade_up
                } else {
                    animId = R.anim.anim_fade_down
                }

                1 -> if (targetState == BarVisibilityState.STATE_SHOW) {
                    animId = R.anim.anim_negative_fade_down
                } else {
                    animId = R.anim.anim_negative_fade_up
                }

                2 -> if (targetState == BarVisibilityState.STATE_SHOW) {
                    animId = R.anim.anim_appear_from_left
                } else {
                    animId = R.anim.anim_disappear_to_left
                }

                4 -> if (targetState == BarVisibilityState.STATE_SHOW) {
                    animId = R.anim.anim_appear_from_right
                } else {
                    animId = R.anim.anim_disappear_to_right
                }

                else -> if (targetState == BarVisibilityState.STATE_SHOW) {
                    animId = R.anim.anim_appear
                } else {
                    animId = R.anim.anim_disappear
                }
            }
            // This method writes stateMap only in the shortcut branches above. The listener
            // receives the player, the view, the target state and the optional action.
            AnimationUtils.loadAnimation(context, animId).apply {
                setAnimationListener(androidx.fragment.app.BarAnimationListener(this@BasePlayer, mView, targetState, action))
                mView.startAnimation(this)
            }
        }
    }

    /**
     * Unlike the other preparing layouts, this only touches the start image and the spinner. The
     * spinner stays GONE while preloading.
     */
    override fun changeUIToPreparingPlaying() {
        updateStartImage()
        loadingProgressBar.visibility = if (preloading) View.GONE else View.VISIBLE
    }

    override fun changeUiToPauseShow() {
        updateStartImage()
        setAllControlsVisiblity(View.VISIBLE, View.VISIBLE, View.VISIBLE, View.INVISIBLE, View.INVISIBLE, View.VISIBLE, View.INVISIBLE)
    }

    /**
     * The auto-hide timer is cancelled first, so the error layout stays until the user acts.
     */
    override fun changeUiToError() {
        cancelDismissControlViewTimer()
        updateStartImage()
        setAllControlsVisiblity(View.VISIBLE, View.INVISIBLE, View.INVISIBLE, View.INVISIBLE, View.INVISIBLE, View.INVISIBLE, View.INVISIBLE)
    }

    override fun changeUiToComplete() {
        updateStartImage()
        setAllControlsVisiblity(View.VISIBLE, View.INVISIBLE, View.INVISIBLE, View.INVISIBLE, View.INVISIBLE, View.INVISIBLE, View.INVISIBLE)
    }

    override fun changeUiToNormal() {
        updateStartImage()
        setAllControlsVisiblity(View.VISIBLE, View.INVISIBLE, View.INVISIBLE, View.INVISIBLE, View.VISIBLE, View.INVISIBLE, View.INVISIBLE)
    }

    /**
     * The state is set before prepare() runs, and seekToInAdvance is stored for onStatePlaying to
     * apply. A null objects array is replaced with a one-element array, so objects is never null
     * after a URL change.
     */
    override fun changeUrl(jzDataSource: JZDataSource, seekToInAdvance: Long) {
        state = STATE_PREPARING_CHANGE_URL
        this.seekToInAdvance = seekToInAdvance
        this.jzDataSource = jzDataSource
        mediaInterface?.prepare()
        titleTextView.text = jzDataSource.title
        startButton.visibility = INVISIBLE
        if (jzDataSource.objects == null) {
            jzDataSource.objects = arrayOf<Any>(1)
        }
        resetProgressAndTime()
        changeUiToPreparing()
    }

    /**
     * Default false, so the marker in onProgress stays hidden unless a subclass returns true.
     */
    open fun isShowLockPbView(): Boolean {
        return false
    }

    /**
     * 更新进度后的调用
     */
    override fun onProgress(progress: Int, position: Long, duration: Long) {
        super.onProgress(progress, position, duration)
        if (position != 0L) currentTimeTextView.text = stringForTime(position, duration)
        AppHelper.logInfoTagged("imgLockTip===" + lockPg + "===" + isShowLockPbView())
        if (lockPg > 0 && isShowLockPbView() == true) {
            setProgressLockView()
        } else findViewById<LinearLayout>(R.id.imgLockTip)?.visibility = View.GONE

    }

    /**
     * Places the imgLockTip view at lockPg along the seek bar, using the current duration. It does
     * nothing if the bar or the tip view is missing.
     */
    fun setProgressLockView() {
        progressBar?.let { p ->
            findViewById<LinearLayout>(R.id.imgLockTip)?.let { tip ->
                tip.visibility = View.VISIBLE
                positionMarkerOnSeekBar(p, tip, duration, lockPg)
            }
        }
    }

    /**
     * 按 durationMs 把标记视图放到进度条对应的位置
     * @param seekBar 进度条
     * @param marker 要放置的视图
     * @param durationMs 进度条表示的总时长
     * @param markerMs 要放置的时间 seek
     */
    fun positionMarkerOnSeekBar(
        seekBar: SeekBar,
        marker: View,
        durationMs: Long,
        markerMs: Long
    ) {
        // Returns without changes for a zero or negative duration or a negative marker time.
        // Otherwise the placement is posted to the seek bar's queue as a PlayerActionTask with
        // mode 0.
        if (durationMs <= 0L || markerMs < 0) return
        seekBar.post(PlayerActionTask(seekBar, marker, 0, markerMs, durationMs))
    }


    override fun cloneAJzvd(vg: ViewGroup) {
        try {
            val constructor = javaClass.getConstructor(Context::class.java)
            val jzvd = constructor.newInstance(context) as BasePlayer
            jzvd.id = id
            jzvd.minimumWidth = blockWidth
            jzvd.minimumHeight = blockHeight
            vg.addView(jzvd, blockIndex, blockLayoutParams)
            cloneParams(jzvd)
            jzvd.setUp(jzDataSource.cloneMe(), Jzvd.SCREEN_NORMAL, mediaInterfaceClass)
        } catch (e: IllegalAccessException) {
            e.printStackTrace()
        } catch (e: InstantiationException) {
            e.printStackTrace()
        } catch (e: InvocationTargetException) {
            e.printStackTrace()
        } catch (e: NoSuchMethodException) {
            e.printStackTrace()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Hands the copy the same isPlayerExpanded list. initExpanded is then applied to this player,
     * not to the copy.
     */
    open fun cloneParams(jzvd: BasePlayer) {
        jzvd.isPlayerExpanded = isPlayerExpanded
        initExpanded()
    }

    /**
     * Falls back to JZMediaExo when no media class was chosen. Any exception from the start is
     * only printed, leaving the player in whatever state the failure left.
     */
    override fun startVideo() {
        try {
            if (mediaInterfaceClass == null) {
                mediaInterfaceClass = JZMediaExo::class.java
            }
            super.startVideo()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onStatePreparingPlaying() {
        super.onStatePreparingPlaying()
        startDismissControlViewTimer()
    }

    override fun onStatePreparingChangeUrl() {
        super.onStatePreparingChangeUrl()
        startDismissControlViewTimer()
    }

    /**
     * Records the block size, index and layout params, detaches from the parent, puts a clone in
     * the freed slot and pushes the parent onto CONTAINER_LIST for gotoNormalScreen. It then fills
     * the activity's decor view. If no activity can be found, the method returns right after the
     * push, before the screen flag or the system bars change.
     */
    override fun gotoFullscreen() {
        gotoFullscreenTime = System.currentTimeMillis()
        val vg = parent as ViewGroup?
        if (vg != null) {
            jzvdContext = vg.context
            blockLayoutParams = layoutParams
            blockIndex = vg.indexOfChild(this)
            blockWidth = width
            blockHeight = height
            vg.removeView(this)
            if (jzDataSource != null) {
                cloneAJzvd(vg)
            }
            CONTAINER_LIST.add(vg)
            val activity = JZUtils.scanForActivity(jzvdContext) ?: return
            val gsyDecorView = activity.window.decorView as ViewGroup?
            val params: FrameLayout.LayoutParams = FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT
            )
            if (gsyDecorView != null) {
                gsyDecorView.addView(this, params)
            }
        }
        setScreenFullscreen()
        if (JZUtils.scanForActivity(jzvdContext) != null) {
            JZUtils.hideStatusBar(jzvdContext)
            JZUtils.setRequestedOrientation(
                jzvdContext,
                FULLSCREEN_ORIENTATION
            )
            JZUtils.hideSystemUI(jzvdContext)
        }
    }

    override fun gotoNormalScreen() {
        gobakFullscreenTime = System.currentTimeMillis()
        val activity = JZUtils.scanForActivity(jzvdContext)
        if (activity != null && activity.window != null) {
            val gsyDecorView: ViewGroup? = activity.window.decorView as ViewGroup?
            gsyDecorView?.removeView(this)
        }
        if (CONTAINER_LIST != null && CONTAINER_LIST.isNotEmpty()) {
            val vg = CONTAINER_LIST.last
            if (vg != null) {
                if (vg.childCount > blockIndex) {
                    vg.removeViewAt(blockIndex)
                }
                if (parent is ViewGroup) {
                    (parent as ViewGroup).removeView(this)
                }
                if (blockLayoutParams == null) {
                    vg.addView(this, blockIndex)
                } else {
                    vg.addView(this, blockIndex, blockLayoutParams)
                }
            }
            CONTAINER_LIST.pop()
        }
        setScreenNormal()
        if (JZUtils.scanForActivity(jzvdContext) != null && JZUtils.scanForActivity(jzvdContext).window != null) {
            JZUtils.showStatusBar(jzvdContext)
            JZUtils.setRequestedOrientation(
                jzvdContext,
                NORMAL_ORIENTATION
            )
            JZUtils.showSystemUI(jzvdContext)
        }
    }

    override fun setScreenFullscreen() {
        // 转全屏时调用
        screen = Jzvd.SCREEN_FULLSCREEN
    }

    override fun setScreenNormal() {
        screen = Jzvd.SCREEN_NORMAL
    }

    /**
     * Cancels any pending task first, so only one hide is scheduled. The delay is 9000 ms while
     * paused and 4000 ms in every other state.
     */
    override fun startDismissControlViewTimer() {
        cancelDismissControlViewTimer()
        DISMISS_CONTROL_VIEW_TIMER = Timer()
        mDismissControlViewTimerTask = DismissControlViewTimerTask()
        DISMISS_CONTROL_VIEW_TIMER.schedule(
            mDismissControlViewTimerTask, when (state) {
                STATE_PAUSE -> {
                    9000
                }

                else -> {
                    4000
                }
            }.toLong()
        )
    }

    /** An ad poster was tapped: the tap goes to the click listener the player's owner set. */
    fun clickAdvertise() {
        performClick()
    }

    open fun initBind() {

    }

    /**
     * 注册网络状态广播
     */
    override fun registerWifiListener(context: Context?) {
        // Stores the Wi-Fi state at registration, and the receiver reacts only when that state
        // flips. If the tip should show while playing, clicking the start button pauses playback
        // (onClick's STATE_PLAYING branch) before the dialog opens. The receiver is registered as
        // not exported, so only broadcasts from the system or this app reach it.
        context?.let {
            mIsWifi = JZUtils.isWifiConnected(it)
            val filter = IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION)
            overrideWifiReceiver = object : BroadcastReceiver() {
                override fun onReceive(context: Context, intent: Intent) {
                    if (ConnectivityManager.CONNECTIVITY_ACTION == intent.action) {
                        val wifi = JZUtils.isWifiConnected(context)
                        if (mIsWifi != wifi) {
                            mIsWifi = wifi
                            if (shouldShowWifiTipDialog() && state == STATE_PLAYING) {
                                startButton.performClick()
                                this@BasePlayer.showWifiDialog()
                            }
                        }
                    }
                }
            }
            ContextCompat.registerReceiver(
                it,
                overrideWifiReceiver,
                filter,
                ContextCompat.RECEIVER_NOT_EXPORTED
            )

        }
    }

    private var overrideWifiReceiver: BroadcastReceiver? = null
    /**
     * unregisterReceiver throws IllegalArgumentException for a receiver that is not registered,
     * and that case is caught and printed. The field is cleared only after a successful
     * unregister.
     */
    override fun unregisterWifiListener(context: Context?) {
        try {
            context?.let {
                overrideWifiReceiver?.let { r ->
                    it.unregisterReceiver(r)
                    overrideWifiReceiver = null
                }
            }

        } catch (e: IllegalArgumentException) {
            e.printStackTrace()
        }
    }

    /**
     * Sets the visibility of the black foreground cover, if the layout has one.
     */
    fun isForeViewBackBlack(visible: Int) {
        if (foreViewBackgroundBlack != null) {
            foreViewBackgroundBlack?.visibility = visible
        }
    }

    /**
     * post queues the hide on the UI thread, whichever thread calls this. Subclasses cannot
     * override it, but they can override dismissControlViewOnUi.
     */
    final override fun dissmissControlView() {
        post(BasePlayerRunnable(this, 0))
    }
    /**
     * Nothing is hidden in the normal, error or auto-complete states. Bars that are visible
     * animate out, while the start and seek buttons go INVISIBLE at once, with no animation.
     */
    open fun dismissControlViewOnUi() {
        if (state != STATE_NORMAL && state != STATE_ERROR && state != STATE_AUTO_COMPLETE) {
            topContainer?.let {
                if (it.visibility == View.VISIBLE) {
                    changeBarState(
                        it,
                        1,
                        BarVisibilityState.STATE_HIDE
                    )
                }
            }
            rouletteLinearLayout?.apply {
                if (visibility == View.VISIBLE) {
                    changeBarState(
                        this,
                        4,
                        BarVisibilityState.STATE_HIDE
                    )
                }
            }
            vPlayerControllersBg?.apply {
                if (visibility == View.VISIBLE) {
                    changeBarState(
                        this,
                        3,
                        BarVisibilityState.STATE_HIDE
                    )
                }
            }

            bottomContainer?.let {
                if (it.visibility == View.VISIBLE) {
                    changeBarState(
                        it,
                        0,
                        BarVisibilityState.STATE_HIDE
                    )
                }
            }
            bottomLockView?.let {
                if (it.visibility == View.VISIBLE) {
                    changeBarState(it, 0, BarVisibilityState.STATE_HIDE)
                }
            }
            startButton.visibility = View.INVISIBLE
            fastForward?.visibility = View.INVISIBLE
            quickRetreat?.visibility = View.INVISIBLE
        }
    }

    /**
     * In ms, used twice: a touch shorter than this counts as a tap, and a second tap within this
     * time of the previous one counts as a double tap.
     */
    private val DELAY: Long = 500
    private var downTime: Long = 0
    private var clickHandler: Handler? = null
    /**
     * When the "don't remind" icon is selected, the flag and the current time are stored through
     * MMKV and the method returns before the in-memory flag is set. Otherwise only this player
     * instance remembers that the tip was shown.
     */
    fun markPlayerWifiTipDialogShowed() {
        noWifiView?.let { noWifi ->
            noWifi.ivNoWifiRemindedIcon?.let {
                if (it.isSelected) {
                    val stateMmkv = MMKV.defaultMMKV(MMKV.SINGLE_PROCESS_MODE, "MMKV_CRYPT_KEY_PLACEHOLDER")
                    stateMmkv.enableAutoKeyExpire(0)
                    stateMmkv.encode(MARK_NO_WIFI_STATE, true)
                    val timeMmkv = MMKV.defaultMMKV(MMKV.SINGLE_PROCESS_MODE, "MMKV_CRYPT_KEY_PLACEHOLDER")
                    timeMmkv.enableAutoKeyExpire(0)
                    timeMmkv.encode(MARK_NO_WIFI_TIME, System.currentTimeMillis())
                    return
                }
            }
        }
        currentPlayerWifiTipDialogShowed = true
    }

    private var currentPlayerWifiTipDialogShowed = false
    /**
     * On the seek bar, auto-hide is paused while the finger is down and restarted on lift. On the
     * surface, lifting or cancelling ends a long-press speed-up. For example, if a tap lasts 200
     * ms and the previous tap ended 300 ms earlier, both are under DELAY: the pending single-tap
     * task is removed and a 10 s seek runs. Without a recent tap, task code 2 is posted after
     * DELAY instead. Live players toggle the controls on every lift.
     */
    override fun onTouch(v: View, event: MotionEvent): Boolean {
        val id = v.id
        when (id) {
            R.id.bottom_seek_progress -> when (event.action) {
                MotionEvent.ACTION_DOWN -> cancelDismissControlViewTimer()
                MotionEvent.ACTION_UP -> startDismissControlViewTimer()
            }

            R.id.surface_container -> {
                val x = event.x
                val y = event.y
                if (event.action == MotionEvent.ACTION_UP || event.action == MotionEvent.ACTION_CANCEL) {
                    if (tvFastForward?.visibility == VISIBLE) {
                        mediaInterface?.setSpeed(selectedSpeed)
                        tvFastForward?.visibility = GONE
                    }
                }
                val time = System.currentTimeMillis()
                when (event.action) {
                    MotionEvent.ACTION_DOWN -> downTime = time
                    MotionEvent.ACTION_UP -> {
                        if(isLivePlayer()){
                            onClickUiToggle()
                            startDismissControlViewTimer()
                        }else{
                            val currentTimeMillis = time - downTime
                            if (currentTimeMillis < DELAY) {
                                if (time - lastClickTime < DELAY) {
                                    clickHandler?.removeCallbacksAndMessages(null)
                                    //双击左半屏快退，右半屏快进
                                    if (!isLock && !isLivePlayer() &&
                                        (state == STATE_PREPARING_PLAYING || state == STATE_PREPARED || state == STATE_PLAYING)
                                    ) {
                                        // x is relative to this view but is compared with half the
                                        // display width, which lines up when the player spans the
                                        // screen width.
                                        if (x < context.resources.displayMetrics.widthPixels / 2) {
                                            quickRetreat()
                                            showBottomToast(DqApplication.getContext(), "-10s")
                                        } else {
                                            fastForward()
                                            showBottomToast(DqApplication.getContext(), "+10s")
                                        }
                                    }
                                } else {
                                    if (clickHandler == null) {
                                        clickHandler = Handler(Looper.getMainLooper())
                                    }
                                    clickHandler?.postDelayed(
                                        BasePlayerRunnable(
                                            this,
                                            2
                                        ), DELAY
                                    )
                                }
                                // Updated after a double tap as well, so a third quick tap is also
                                // treated as a double tap.
                                lastClickTime = time
                            }
                        }
                    }
                }
            }
        }
        return false
    }

    /**
     * 顶部、底部或锁屏控制条中任意一个正在显示（且不在隐藏动画中）时返回 true
     */
    fun areControlsHidden(): Boolean {
        return ((topContainer.visibility == View.VISIBLE
                && stateMap[topContainer.id]
                != BarVisibilityState.STATE_HIDING)
                || (bottomContainer.visibility == View.VISIBLE
                && stateMap[bottomContainer.id]
                != BarVisibilityState.STATE_HIDING)
                || (bottomLockView != null
                && bottomLockView!!.visibility == View.VISIBLE
                && stateMap[bottomLockView!!.id] != BarVisibilityState.STATE_HIDING))
    }

    /**
     * The quality label is refreshed from the data source's current key only when the top bar is
     * about to be shown. States other than preparing, playing and paused are ignored.
     */
    override fun onClickUiToggle() {
        if (topContainer.visibility != View.VISIBLE) {
            clarity.text = jzDataSource?.currentKey?.toString()
        }
        when (state) {
            STATE_PREPARING, STATE_PREPARING_CHANGE_URL, STATE_PREPARING_PLAYING -> {
                if (areControlsHidden()) {
                    changeUiToPreparingClear()
                } else {
                    changeUiToPreparing()
                }
            }

            STATE_PLAYING -> {
                if (areControlsHidden()) {
                    changeUiToPlayingClear()
                } else {
                    changeUiToPlayingShow()
                }
            }

            STATE_PAUSE -> {
                if (areControlsHidden()) {
                    changeUiToPauseClear()
                } else {
                    changeUiToPauseShow()
                }
            }
        }
    }


    /**
     * Default false. A true value drops the progress line, seek buttons, banner, long press,
     * double tap and Wi-Fi tip.
     */
    open fun isLivePlayer(): Boolean {
        return false
    }

    /**
     * Default false. A true value hides the banner and skips the Wi-Fi tip entirely.
     */
    open fun isLocalPlayer(): Boolean {
        return false
    }

    /**
     * Default false. Used only by init's first banner visibility check.
     */
    open fun isLanguageOrPhysicalPlayer(): Boolean {
        return false
    }

    internal open fun isPlaybackOnlineLogEnabled(): Boolean {
        return false
    }

    /**
     * A blank filmQuality is passed on as null. The other two context fields are always null here.
     */
    internal open fun playbackOnlineLogContext(): PlaybackOnlineLogContext {
        val quality = if (filmQuality.isBlank()) null else filmQuality
        return PlaybackOnlineLogContext(null, null, quality)
    }

    /**
     * Adds 10000 ms to the current position and clamps to the duration. For example, at 95000 with
     * a duration of 100000, 105000 is not below the duration, so it seeks to 100000.
     */
    open fun fastForward() {
        val duration = duration
        val currentPositionWhenPlaying = currentPositionWhenPlaying + 10000
        currentPositionWhenPlaying.takeIf { it < duration }?.also { position ->
            mediaInterface.seekTo(position)
        } ?: run {
            mediaInterface.seekTo(duration)
        }
    }

    /**
     * Subtracts 10000 ms and clamps at 0. For example, at 4000, -6000 is not above 0, so it seeks
     * to 0.
     */
    open fun quickRetreat() {
        val currentPositionWhenPlaying = currentPositionWhenPlaying - 10000
        currentPositionWhenPlaying.takeIf { it > 0 }?.also { position ->
            mediaInterface.seekTo(position)
        } ?: run {
            mediaInterface.seekTo(0)
        }
    }

    /**
     * The start button works as a state machine. From normal, the URL check and the Wi-Fi tip can
     * each block the start. Playing and paused toggle each other. After completion, only the URL
     * check applies. Clicks in any other state do nothing.
     */
    @SuppressLint("NonConstantResourceId")
    override fun onClick(v: View) {
        val id = v.id
        when (id) {
            R.id.start -> if (state == STATE_NORMAL) {
                if (!checkUrlIfNeeded() && !showWifiDialogIfNeeded()) {
                    startVideo()
                }
            } else if (state == STATE_PLAYING) {
                mediaInterface.pause()
                onStatePause()
            } else if (state == STATE_PAUSE) {
                mediaInterface.start()
                onStatePlaying()
            } else if (state == STATE_AUTO_COMPLETE) {
                if (!checkUrlIfNeeded()) {
                    startVideo()
                }
            }

            R.id.poster -> clickPoster()
            R.id.surface_container -> {}
            R.id.fast_forward -> fastForward()
            R.id.quick_retreat -> quickRetreat()
            R.id.roulette2 -> clickRoulette()
        }
    }

    /**
     * Returns true, showing the "no url" toast, when the data source or its URL map is missing or
     * empty, or there is no current URL. Callers treat true as "do not start".
     */
    open fun checkUrlIfNeeded(): Boolean {
        val urlsMap = jzDataSource?.urlsMap
        if (urlsMap != null && urlsMap.isNotEmpty() && jzDataSource.currentUrl != null) {
            return false
        }
        Toast.makeText(context, resources.getString(cn.jzvd.R.string.no_url), Toast.LENGTH_SHORT).show()
        return true
    }

    /**
     * Acts only when backPress() returns false: it leaves fullscreen if in fullscreen, otherwise
     * it finishes the hosting Activity when the context is one.
     */
    public override fun clickBack() {
        if (!backPress()) {
            if (screen == Jzvd.SCREEN_FULLSCREEN) {
                gotoNormalScreen()
            } else {
                if (context is Activity) {
                    (context as Activity).finish()
                }
            }
        }
    }

    /**
     * Starting from the poster goes through the same URL and Wi-Fi gates as the start button. In
     * other states a tap toggles the controls and restarts the auto-hide timer.
     */
    public override fun clickPoster() {
        if (state == STATE_NORMAL) {
            if (checkUrlIfNeeded()) return
            if (showWifiDialogIfNeeded()) return
            startVideo()
        } else {
            onClickUiToggle()
            startDismissControlViewTimer()
        }
    }

    open fun clickRoulette() {

    }

    /**
     * The saved progress for this URL is reset to 0, so the next start begins at the beginning.
     * The keep-screen-on flag is cleared, the auto-hide timer is cancelled and any long-press
     * speed-up is returned to selectedSpeed.
     */
    override fun onCompletion() {
        Runtime.getRuntime().gc()
        cancelProgressTimer()
        dismissBrightnessDialog()
        dismissProgressDialog()
        dismissVolumeDialog()
        onStateAutoComplete()
        JZUtils.scanForActivity(context).window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        JZUtils.saveProgress(context, jzDataSource?.currentUrl, 0L)
        cancelDismissControlViewTimer()
        if (tvFastForward?.visibility == VISIBLE) {
            mediaInterface?.setSpeed(selectedSpeed)
            tvFastForward?.visibility = GONE
        }
    }

    /**
     * Audio focus and the resume seek happen only on the first move from preparing or prepared
     * into playing. A pending seekToInAdvance takes priority over the saved progress: it is copied
     * to seekToInAdvanceTemp and then cleared, so it is applied only once.
     */
    override fun onStatePlaying() {
        if (state == STATE_PREPARING_PLAYING || state == STATE_PREPARED) {
            mAudioManager = applicationContext.getSystemService(Context.AUDIO_SERVICE) as AudioManager
            mAudioManager.requestAudioFocus(
                onAudioFocusChangeListener,
                AudioManager.STREAM_MUSIC,
                AudioManager.AUDIOFOCUS_GAIN_TRANSIENT
            )
            if (seekToInAdvance != 0L) { //只含有清晰度切换的时候
                mediaInterface.seekTo(seekToInAdvance)
                seekToInAdvanceTemp = seekToInAdvance
                seekToInAdvance = 0
            } else { //正常开始播放
                val positionResume = JZUtils.getSavedProgress(
                    context,
                    jzDataSource?.currentUrl
                )
                if (positionResume != 0L) {
                    mediaInterface.seekTo(positionResume)
                }
            }
        }
        state = STATE_PLAYING
        startProgressTimer()

        // When both bars are hidden, the controls come back only while the centre info layout is
        // visible. Otherwise the playing layout is applied and the auto-hide timer restarted.
        if (topContainer.visibility != View.VISIBLE && bottomContainer.visibility != View.VISIBLE) {
            if (llCenterInfoLayout?.visibility == View.VISIBLE) {
                changeUiToPlayingShow()
                startDismissControlViewTimer()
            }
        } else {
            changeUiToPlayingShow()
            startDismissControlViewTimer()
        }
        updateStartImage()
        loadingProgressBar.visibility = INVISIBLE
    }

    open fun reportPlayerLoadingEvent(playerBufferBean: PlayerBufferBean) {

    }

    open fun reportLoadingBufferingTimeEvent(
        straightContinueTime: Long,
        bufferingTimeString: Long,
        bufferingTime: Long,
        playerInitString: Boolean,
        switchSite: Boolean,
        changeSite: Boolean
    ) {

    }

    open fun reportLoadingBuffering(playerLoadingBufferBean: PlayerLoadingBufferBean) {

    }

    open fun showNetworkBadTip(show: Boolean) {

    }

    open fun videoUpLoadError(bean: ErrorPlayBean) {

    }

    /**
     * Treats progress as a percentage of the duration. For example, progress 25 with a duration of
     * 200000 ms gives 50000 and the text "00:50". The floating tip moves only for drags by the
     * user.
     */
    override fun onProgressChanged(
        seekBar: SeekBar?, progress: Int, fromUser: Boolean
    ) {
        if (fromUser) {
            val duration = duration
            val newposition = progress * duration / 100
            currentTimeTextView.text = stringForTime(newposition,duration)
        }
        if (fromUser) {
            if (seekBar != null && tvCurrentTip != null) {
                updateTipPosition()
            }
        }
    }

    /**
     * 更新消息提示的位置
     */
    fun updateTipPosition() {
        progressBar?.let { pbr ->
            var thumbVal = pbr.progress
            val max = pbr.max
            val pLeft = pbr.paddingStart
            val pRight = pbr.paddingEnd
            val pbWidth = pbr.width - pLeft - pRight
            val pbleft = pbr.x + pLeft
            tvCurrentTip?.apply {
                x = pbleft + (pbWidth * thumbVal.toFloat() / max.toFloat()) - this.width / 2.0f
                text =   currentTimeTextView.text
            }
        }
    }

    /**
     * The tip is shown when a drag starts and hidden when it ends, and the super calls keep
     * JzvdStd's own seek handling.
     */
    override fun onStartTrackingTouch(seekBar: SeekBar?) {
        super.onStartTrackingTouch(seekBar)
        tvCurrentTip?.visibility =
            VISIBLE
        updateTipPosition()
    }

    override fun onStopTrackingTouch(seekBar: SeekBar?) {
        super.onStopTrackingTouch(seekBar)
        tvCurrentTip?.visibility = INVISIBLE
    }

    override fun onStatePreparing() {
        super.onStatePreparing()
        startDismissControlViewTimer()
    }

    /**
     * stringForTime(0, …) always returns "0:00:00", because times of 0 or less take the fallback
     * branch.
     */
    override fun resetProgressAndTime() {
        super.resetProgressAndTime()
        currentTimeTextView.text = stringForTime(0, duration)
    }

    open fun onIsPlayingChangedState(isPlaying: Boolean) {
    }

    /**
     * 获取字符串的时分秒
     */
    open fun stringForTime(timeMs: Long,durationMs: Long): String {
        if (timeMs > 0L && timeMs < 86400000) {
            val totalSeconds = timeMs / 1000
            val durationSeconds = durationMs / 1000
            val seconds = (totalSeconds % 60).toInt()
            val minutes = (totalSeconds / 60 % 60).toInt()
            val hours = (totalSeconds / 3600).toInt()

            return if (hours > 0 || durationSeconds >= 3600) {
                val mFormatBuilder: StringBuilder = StringBuilder()
                val mFormatter: Formatter = Formatter(mFormatBuilder, Locale.getDefault())
                mFormatBuilder.setLength(0)
                mFormatter.format("%d:%02d:%02d", hours, minutes, seconds)
                return mFormatBuilder.toString()
            } else {
                val mFormatBuilder: StringBuilder = StringBuilder()
                val mFormatter: Formatter = Formatter(mFormatBuilder, Locale.getDefault())
                mFormatBuilder.setLength(0)
                mFormatter.format("%02d:%02d", minutes, seconds)
                mFormatBuilder.toString()
            }
        } else {
            return "0:00:00"
        }
    }

    /**
     * The checks run in order. A local player, a URL starting with "file" or "/", or an active
     * Wi-Fi connection means no tip. Then comes the persisted flag, which expires after
     * 2,592,000,000 ms (30 days). On expiry, only the flag key is removed and the stored time
     * stays. Finally, the tip shows only if this instance has not shown it, the player is not live
     * and canShowWifiTipDialog is set.
     */
    fun shouldShowWifiTipDialog() : Boolean {
        if(isLocalPlayer()){
            return false
        }

        val u = jzDataSource?.currentUrl?.toString()
        //本地文件地址不弹窗
        if (u != null && (u.startsWith("file") || u.startsWith("/"))) {
            return false
        }
        //连接wifi时不弹窗
        if(JZUtils.isWifiConnected(context)){
            return false
        }
        val stateMmkv = MMKV.defaultMMKV(MMKV.SINGLE_PROCESS_MODE, "MMKV_CRYPT_KEY_PLACEHOLDER")
        stateMmkv.enableAutoKeyExpire(0)
        var hasShownNoWifiTip = stateMmkv.getBoolean(MARK_NO_WIFI_STATE, false)
        val timeMmkv = MMKV.defaultMMKV(MMKV.SINGLE_PROCESS_MODE, "MMKV_CRYPT_KEY_PLACEHOLDER")
        timeMmkv.enableAutoKeyExpire(0)
        val noWifiTipTime = timeMmkv.getLong(MARK_NO_WIFI_TIME, 0)
        if (noWifiTipTime > 0 && (System.currentTimeMillis() - noWifiTipTime) > 30 * 24 * 60 * 60 * 1000L) {
            val removeMmkv = MMKV.defaultMMKV(MMKV.SINGLE_PROCESS_MODE, "MMKV_CRYPT_KEY_PLACEHOLDER")
            removeMmkv.enableAutoKeyExpire(0)
            removeMmkv.remove(MARK_NO_WIFI_STATE)
            hasShownNoWifiTip = false
        }
        if(!currentPlayerWifiTipDialogShowed && !hasShownNoWifiTip
            && !isLivePlayer() && canShowWifiTipDialog){
            return true
        }
        return false
    }

    /**
     * Shows the tip and returns true when it is due. Callers use true to hold back startVideo.
     */
    fun showWifiDialogIfNeeded() : Boolean {
        if(shouldShowWifiTipDialog()){
            showWifiDialog()
            return true
        }
        return false
    }
}
