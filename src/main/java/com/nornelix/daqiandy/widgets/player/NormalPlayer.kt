/*
 * Builds an abstract video player view on top of BasePlayer that adds brightness and volume
 * sliders, a lock bar, an in-player toast, a center panel for error and no-WiFi states,
 * brand-video and ad preloading, and Google Cast support. init inflates the binding and the
 * subclass's view stubs before super.init, wires the sliders and click targets, and for non-local
 * players sets up the cast button, cast-state and captioning listeners and a session listener.
 * onResume and onPause add and remove that session listener, and release unregisters everything
 * init registered. The state callbacks share one isPlaying flag, so jzVideoListener hears a single
 * event when playback starts and a single event when it stops. startPreloading picks full-screen
 * ads, then a brand clip, then the real video, and startVideoAfterPreloading ends the preloading
 * phase.
 */
package com.nornelix.daqiandy.widgets.player

import android.app.Activity
import android.content.Context
import android.media.AudioManager
import android.net.ConnectivityManager
import android.net.Uri
import android.provider.Settings
import android.telephony.TelephonyManager
import android.text.method.LinkMovementMethod
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewStub
import android.view.accessibility.CaptioningManager
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.view.inputmethod.InputMethodManager
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.SeekBar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.mediarouter.app.MediaRouteButton
import cn.jzvd.JZUtils
import cn.jzvd.Jzvd
import com.google.android.gms.cast.MediaLoadRequestData
import com.google.android.gms.cast.framework.CastButtonFactory
import com.google.android.gms.cast.framework.CastContext
import com.google.android.gms.cast.framework.CastSession
import com.google.android.gms.cast.framework.CastState
import com.google.android.gms.cast.framework.CastStateListener
import com.google.android.gms.cast.framework.SessionManager
import com.google.android.gms.cast.framework.SessionManagerListener
import com.nornelix.base.bean.ErrorPlayBean
import com.nornelix.daqiandy.app.AppContextHelper
import com.nornelix.daqiandy.app.DqApplication
import com.nornelix.daqiandy.bean.CastScreenDeviceBean
import com.nornelix.daqiandy.config.AdsConfig
import com.nornelix.daqiandy.ui.filter.FilterActionLambda
import com.nornelix.daqiandy.ui.homepage.HomepageTaskRunner
import com.nornelix.daqiandy.ui.web.MultiTargetAdapter
import com.nornelix.daqiandy.utils.ThreadUtils
import com.nornelix.daqiandy.utils.VolumeChangeHelper
import com.nornelix.daqiandy.widgets.ads.PlayerController
import com.nornelix.daqiandy.widgets.ads.CastSessionManagerListener
import com.hugewaves.vidiwave.R
import app.background.DispatchTask
import castcallback.CastScreenCallbackImpl
import app.support2.AppUtils
import app.util3.RecyclerUtils
import app.dispatch.AppHelpers
import logging.LogUtil as AppHelper
import app.store.UserSession
import app.binding.LayoutCastScreenStubBinding
import app.binding.NormalPlayerBinding
import app.view.hooks.setSafeClickListener
import app.view.hooks.safeClick

/**
 * Subclasses must supply the full-screen bottom bar layout and may add back and front layers. The
 * root layout is fixed by getLayoutId.
 */
abstract class NormalPlayer(context: Context, attrs: AttributeSet?) : BasePlayer(context, attrs) {
    /**
     * Assigned first thing in init; touching it before init has run throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: NormalPlayerBinding
    /**
     * Created in init only when null. release unregisters its receiver and clears it, so a later
     * init builds a new one.
     */
    var volumeChangeHelper: VolumeChangeHelper? = null
    /**
     * Stays null until showCastScreen inflates the cast stub, so the screen switches and
     * setCastPlayNextVisibility do nothing before a cast starts.
     */
    var castScreenStubBinding: LayoutCastScreenStubBinding? = null

    /**
     * Picks which bundled brand clip startBrandsVideo plays. onBrandsVideoCompleted resets it to
     * false, so it must be set again before each brand clip.
     */
    private var premiumBrands = false
    /**
     * Found only after initOnFullScreen inflates its stub, so it is null until the first switch to
     * fullscreen when brand video is enabled.
     */
    private var fvvBrandsVideoView : FilledVideoView?=null
    /**
     * Keeps initOnFullScreen to a single run per player instance, however often fullscreen is
     * entered.
     */
    private var hasInitFullScreen = false
    /**
     * Holds -1 until the first onProgress call stores a real progress value.
     */
    var currentProgress = -1
    /**
     * Last whole second reported to the listener. Starting at -1 makes the first onProgress always
     * report, because second 0 differs from -1.
     */
    var lastPosition = -1

    /**
     * Layout inflated into vsBottomFullScreen during init; it is the only stub layout every
     * subclass must provide.
     */
    abstract fun getBottomFullScreenRes() : Int

    /**
     * A null return leaves vsBackView uninflated.
     */
    open fun getBackFullScreenRes(): Int? {
        return null
    }

    /**
     * A null return leaves vsFrontView uninflated.
     */
    open fun getFrontFullScreenRes() : Int?{
        return null
    }

    /**
     * Does nothing when no ViewStub with that id is found. A null layoutRes keeps the layout set
     * on the stub in XML.
     */
    fun inflateViewStub(viewStubId : Int , layoutRes : Int?=null){
        findViewById<ViewStub>(viewStubId)?.let {
            if (layoutRes != null) {
                it.layoutResource=layoutRes
            }
            it.inflate()
        }
    }

    /**
     * Default has no size to report; subclasses may override.
     */
    open fun  getVideoSize():Long?{
        return null
    }

    final override fun getLayoutId(): Int {
        return R.layout.layout_normal_player
    }

    /**
     * The binding and all stubs are inflated before super.init(context), so the views they add are
     * already in the hierarchy when the base initialization runs.
     */
    override fun init(context: Context?) {
        binding = NormalPlayerBinding.inflate(LayoutInflater.from(context), this,  true)

        inflateViewStub(R.id.vsBottomFullScreen, getBottomFullScreenRes())
        getBackFullScreenRes()?.let {
            inflateViewStub(R.id.vsBackView,  it )
        }
        getFrontFullScreenRes()?.let {
            inflateViewStub(R.id.vsFrontView, it)
        }

        // Live players get no seek bar stub.
        if (!isLivePlayer()) {
            inflateViewStub(R.id.vsSeekBar)
        }

        super.init(context)
        // Programmatic updates from updateBrightnessIcon also move this bar; the fromUser check
        // keeps them from writing the window brightness again.
        binding.sbLightProgress.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                if (!fromUser) {
                    return
                }
                setAppScreenBrightness(progress)
                updateBrightnessIcon(progress)
            }

            // Stops the auto-hide timer while the thumb is dragged and restarts it on release, so
            // the bars do not fade mid-gesture.
            override fun onStartTrackingTouch(seekBar: SeekBar?) {
                cancelDismissControlViewTimer()
            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
                startDismissControlViewTimer()
            }
        })

        // Needs a non-null context; with a null one the cast of the null result throws.
        val mAudioManager: AudioManager =
            context?.getSystemService(Context.AUDIO_SERVICE) as AudioManager
        mPlayerAudioManager = mAudioManager
        // maxVolume is the stream's top index; initVolumeControl and setSystemVolume scale between
        // it and the bar's 0–100 percent.
        maxVolume = mAudioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC)
        if (volumeChangeHelper == null) {
            volumeChangeHelper = VolumeChangeHelper(getContext())
        }
        volumeChangeHelper?.registerReceiver(MultiTargetAdapter(this, 4))
        // Only drags by the user change the system volume; progress set by initVolumeControl is
        // ignored here.
        binding.sbVolumeProgress.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                if (!fromUser) {
                    return
                }
                setSystemVolume(progress)
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {
                cancelDismissControlViewTimer()
            }

            override fun onStopTrackingTouch(seekBar: SeekBar) {
                startDismissControlViewTimer()
            }
        })
        // When either mute view reports a volume change, the bar and icon are read back from the
        // audio stream.
        binding.ivPlayerMute.volumeStateChangedListener = { initVolumeControl() }
        binding.ivPlayerMute1.volumeStateChangedListener = { initVolumeControl() }
        // Seeds the volume bar and icon from the current stream volume.
        initVolumeControl()
        // Each of these taps is routed to onClick below.
        binding.ivPlayerMute.setSafeClickListener(this)
        binding.ivPlayerMute1.setSafeClickListener(this)
        binding.imgAttention.setSafeClickListener(this)
        binding.ivPlayerExpand.setSafeClickListener(this)
        binding.memberCastBtn.setSafeClickListener(this)
        binding.screen.setSafeClickListener(this)
        binding.tvReplayText.setSafeClickListener(this)
        bottomLockView?.let {
            it.setSafeClickListener(this)
        }
        binding.castBtnGrey.setSafeClickListener(this)
        findViewById<View>(R.id.tv_bottom_lock)?.let {
            it.setSafeClickListener(this)
        }

        // Cast controls, listeners and the session manager are set up only for non-local players;
        // the other cast methods rely on these fields being null otherwise.
        if (!isLocalPlayer()) {
            //可以投屏，则进行初始化操作
            mMediaRouteButton = findViewById<View>(R.id.media_route_button) as MediaRouteButton?
            castBtn = findViewById<View>(R.id.castBtn) as FrameLayout?
            mMediaRouteButton?.let {
                //运行 GMS 的设备应该使用此方法。
                CastButtonFactory.setUpMediaRouteButton(getApplicationContext(), it)
            }
            // The cast state listener only acts when isShowCast() returns true. It then stores the
            // state globally, shows or hides the cast buttons, and passes the state to the
            // listener except when no devices are available.
            mCastContext = CastContext.getSharedInstance()
            mCastContextListener = CastStateListener { castState ->
                if (isShowCast()) {
                    DqApplication.googleCastState = castState
                    AppHelper.log("mCastContext====$castState ====${DqApplication.googleCastState}")
                    if (castState == CastState.NO_DEVICES_AVAILABLE) {
                        judgeShowCastViewForAdStatus(false)
                        return@CastStateListener
                    }
                    judgeShowCastViewForAdStatus(true)
                    jzVideoListener?.onVolumeChanged(castState)
                }
            }
            // The listener was assigned just above, so the non-null assertion holds.
            mCastContext?.addCastStateListener(mCastContextListener!!)

            //字幕设置改变广播
            mCaptioningManager =
                AppContextHelper.getContext().getSystemService(Context.CAPTIONING_SERVICE) as CaptioningManager
            // Kept in a field so release can remove the same listener instance.
            val captioningChangeListener = CaptionStyleListener()
            mCaptioningChangeListener = captioningChangeListener
            mCaptioningManager?.addCaptioningChangeListener(captioningChangeListener)

            // Seeds the global cast state; with no CastContext it counts as NO_DEVICES_AVAILABLE,
            // which shows the grey cast button.
            DqApplication.googleCastState = mCastContext?.castState ?: CastState.NO_DEVICES_AVAILABLE
            if (DqApplication.googleCastState != CastState.NO_DEVICES_AVAILABLE) {
                judgeShowCastViewForAdStatus(true)
            } else {
                judgeShowCastViewForAdStatus(false)
            }
            // The session listener is created here but registered only in onResume and removed in
            // onPause and release.
            mSessionManager = mCastContext?.sessionManager
            mSessionManagerListener = CastSessionManagerListener(this)
        }

        //添加影片信息
        val appVersion = AppUtils.getVersionName(context!!)
        // The values read from here to the end of init are only written to the log.
        val userId = UserSession.getCurrentUser()?.uid
        val filmQuality = filmQuality
        val localTag = "JZVD updateCenterInfo: "
        AppHelper.log("${localTag}APP Version: $appVersion\\n\\n UserID: $userId\\n\\n Quality:$filmQuality")

        val phoneModel = AppUtils.getDeviceModel()
        val language = filmAudioLanguage
        val systemVersion = AppUtils.getSystemVersion()
        // WiFi is checked first. Otherwise the telephony network type is bucketed into 4G, 5G, 3G
        // or "Mobile". Reading it can throw SecurityException without phone-state permission, and
        // that case also yields "Mobile".
        val networkType = if (JZUtils.isWifiConnected(context!!)) {
            "WiFi"
        } else {
            // 获取网络类型
            val type = try {
                // 获取 TelephonyManager
                val telephonyManager = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
                when (telephonyManager.networkType) {
                    TelephonyManager.NETWORK_TYPE_LTE -> "4G"
                    TelephonyManager.NETWORK_TYPE_NR -> "5G"
                    TelephonyManager.NETWORK_TYPE_UMTS, TelephonyManager.NETWORK_TYPE_EVDO_0, TelephonyManager.NETWORK_TYPE_EVDO_A, TelephonyManager.NETWORK_TYPE_HSDPA, TelephonyManager.NETWORK_TYPE_HSUPA, TelephonyManager.NETWORK_TYPE_HSPA, TelephonyManager.NETWORK_TYPE_EVDO_B, TelephonyManager.NETWORK_TYPE_EHRPD, TelephonyManager.NETWORK_TYPE_HSPAP -> "3G"
                    else -> "Mobile"
                }
            } catch (e: SecurityException) {
                // 处理权限异常
                "Mobile"
            }
            type
        }


        AppHelper.log("updateCenterInfo Network Type： $phoneModel ；Language: $language ;System Version:$systemVersion ;Network Type： $networkType")
    }

    /**
     * Requires the context to be an Activity, or the cast throws. peekDecorView returns null when
     * the window has no decor yet, and then nothing is hidden.
     */
    fun hideSoftInput() {
        val context: Context = context
        val activity = context as Activity
        val view = activity.window.peekDecorView()
        if (view != null) {
            val inputmanger =
                activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            inputmanger.hideSoftInputFromWindow(view.windowToken, 0)
        }
    }

    override fun clickPoster() {
        //播放前也需要点击隐藏键盘
        hideSoftInput()
        // The keyboard is closed before the base class handles the poster tap.
        super.clickPoster()
    }

    override fun clickSurfaceContainer() {
        //播放中点击隐藏键盘
        hideSoftInput()
        super.clickSurfaceContainer()
    }

    /**
     * Each of these UI-state overrides calls updateTopBar(false) after the base class, so the top
     * function buttons are shown again and the title margins are recomputed.
     */
    override fun changeUIToPreparingPlaying() {
        super.changeUIToPreparingPlaying()
        updateTopBar(enterBoolean = false)
    }

    /**
     * isPlaying turns each playback start into a single onLockClicked call. Repeated playing
     * callbacks do nothing until a leaving state clears the flag.
     */
    override fun onStatePlaying() {
        super.onStatePlaying()
        updateTopBar(enterBoolean = false)
        if (!isPlaying) {
            jzVideoListener?.onLockClicked()
            isPlaying = true
        }
        // Re-applies the gain setting for a new media instance: it is on when the volume bar is at
        // VOLUME_GAIN_THRESHOLD (80) or above.
        val volume = binding.sbVolumeProgress.progress
        (mediaInterface as? JZMediaExo)?.setVolumeGainEnabled(volume >= VOLUME_GAIN_THRESHOLD)
    }

    /**
     * Default false, so the cast-state listener ignores updates unless a subclass opts in.
     */
    open fun isShowCast(): Boolean {
        return false
    }

    /**
     * Besides the base parameters, the target player gets the cast flag and both mute views'
     * cloneValue, but only when it is also a NormalPlayer.
     */
    override fun cloneParams(jzvd: BasePlayer) {
        super.cloneParams(jzvd)
        if (jzvd is NormalPlayer) {
            jzvd.isCastScreen = isCastScreen
            jzvd.binding.ivPlayerMute.cloneValue = binding.ivPlayerMute.cloneValue
            jzvd.binding.ivPlayerMute1.cloneValue = binding.ivPlayerMute1.cloneValue
        }
    }

    /**
     * 设置bottom广告布局的显示状态
     * @param visible true: 展示  false: 隐藏
     * */
    fun setBottomAdMovieHeight(visible:Boolean) {
        // GONE instead of INVISIBLE, so the ad area frees its space while the location-0 bar is
        // hidden.
        if (visible) {
            binding.ctAdMovie.visibility= View.VISIBLE
        } else {
            binding.ctAdMovie.visibility= View.GONE
        }
    }

    /**
     * Only location 0 gets extra work. Showing it turns a visible toast INVISIBLE and reveals the
     * ad area. Hiding it collapses the ad area, and if the toast was INVISIBLE the end callback is
     * wrapped in HomepageTaskRunner with the original callback. Other locations pass straight to
     * the base class.
     */
    override fun changeBarState(
        barView: View?,
        location: Int,
        state: BarVisibilityState,
        onAnimationEnd: (() -> Unit)?
    ) {
        var callback = onAnimationEnd
        if (location == 0) {
            if (state == BarVisibilityState.STATE_SHOW) {
                if (binding.llPlayerToast.visibility == View.VISIBLE) {
                    binding.llPlayerToast.visibility = View.INVISIBLE
                }
                setBottomAdMovieHeight(true)
            } else if (state == BarVisibilityState.STATE_HIDE) {
                if (binding.llPlayerToast.visibility == View.INVISIBLE) {
                    callback = { HomepageTaskRunner(this, onAnimationEnd, 4)() }
                }
                setBottomAdMovieHeight(false)
            }
        }
        super.changeBarState(barView, location, state, callback)
    }

    /**
     * The expand button's selected state mirrors slot 0 of isPlayerExpanded.
     */
    override fun initExpanded() {
        super.initExpanded()
        binding.ivPlayerExpand.isSelected = isPlayerExpanded[0]
    }

    /**
     * Converts dp to pixels with the screen density, truncating: at density 2.75, 50 dp gives 137
     * px. Only LinearLayout, RelativeLayout and ConstraintLayout params are changed. Other types
     * are reassigned unchanged, and a null view or null params returns early.
     */
    fun setViewMargin(view: View?, type: MarginType, dp: Int) {
        if (view == null) return
        val layoutParams = view.layoutParams
        if (layoutParams == null) return
        val margin = (context.resources.displayMetrics.density * dp).toInt()
        if (layoutParams is LinearLayout.LayoutParams) {
            when (type) {
                MarginType.START -> layoutParams.marginStart = margin
                MarginType.END -> layoutParams.marginEnd = margin
                MarginType.TOP -> layoutParams.topMargin = margin
                MarginType.BOTTOM -> layoutParams.bottomMargin = margin
            }
        } else if (layoutParams is RelativeLayout.LayoutParams) {
            when (type) {
                MarginType.START -> layoutParams.marginStart = margin
                MarginType.END -> layoutParams.marginEnd = margin
                MarginType.TOP -> layoutParams.topMargin = margin
                MarginType.BOTTOM -> layoutParams.bottomMargin = margin
            }
        } else if (layoutParams is ConstraintLayout.LayoutParams) {
            when (type) {
                MarginType.START -> layoutParams.setMarginStart(margin)
                MarginType.END -> layoutParams.setMarginEnd(margin)
                MarginType.TOP -> layoutParams.topMargin = margin
                MarginType.BOTTOM -> layoutParams.bottomMargin = margin
            }
        }
        // Reassigning the params makes the view lay itself out again with the new margin.
        view.layoutParams = layoutParams
    }

    /**
     * Same dp-to-pixel conversion as setViewMargin, but the view's layoutParams must already
     * exist.
     */
    fun setViewSize(view: View, widthDp: Int, heightDp: Int) {
        val layoutParams = view.layoutParams
        layoutParams.width = (context.resources.displayMetrics.density * widthDp).toInt()
        layoutParams.height = (context.resources.displayMetrics.density * heightDp).toInt()
        view.layoutParams = layoutParams
    }

    /**
     * Does not call the base version; the error is shown in the center panel by updateCenterInfo.
     */
    override fun changeUiToError() {
        updateStartImage()
        updateCenterInfo(DownloadCoroutine.ERROR)
    }

    /**
     * The no-WiFi case also goes to the center panel instead of a dialog.
     */
    override fun showWifiDialog() {
        updateCenterInfo(DownloadCoroutine.NO_WIFI)
    }

    override fun changeUiToNormal() {
        super.changeUiToNormal()
        updateTopBar(enterBoolean = false)
    }

    override fun changeUiToPreparing() {
        super.changeUiToPreparing()
        updateTopBar(enterBoolean = false)
    }

    override fun changeUiToPlayingShow() {
        super.changeUiToPlayingShow()
        updateTopBar(enterBoolean = false)
    }

    override fun changeUiToPauseShow() {
        super.changeUiToPauseShow()
        updateTopBar(enterBoolean = false)
    }

    override fun changeUiToPreparingClear() {
        super.changeUiToPreparingClear()
        updateTopBar(enterBoolean = false)
    }

    /**
     * After the base hides its controls, the volume (location 2) and brightness (location 4) bars
     * are animated out if showing. The center panel is kept in states 0, 7 and 8 and hidden in
     * every other state.
     */
    override fun dismissControlViewOnUi() {
        super.dismissControlViewOnUi()
        if (binding.llVolumeProgressContainer.visibility == View.VISIBLE) {
            changeBarState(binding.llVolumeProgressContainer, 2, BarVisibilityState.STATE_HIDE)
        }
        if (binding.llLightProgressContainer.visibility == View.VISIBLE) {
            changeBarState(binding.llLightProgressContainer, 4, BarVisibilityState.STATE_HIDE)
        }
        if (state != 0 && state != 8 && state != 7) {
            setCenterInfoLayoutVisibility(View.INVISIBLE)
        }
    }

    /**
     * While preloading, the base preparing UI is skipped, so nothing changes on screen until
     * startVideoAfterPreloading clears the flag.
     */
    override fun onStatePreparing() {
        if (!preloading) {
            super.onStatePreparing()
        }
        // Each state that leaves playback reports onDownloadClick once, and only when isPlaying
        // was set. Clearing the flag keeps later state changes from reporting again.
        if (isPlaying) {
            jzVideoListener?.onDownloadClick()
            isPlaying = false
        }
    }

    override fun onStatePreparingPlaying() {
        super.onStatePreparingPlaying()
        if (isPlaying) {
            jzVideoListener?.onDownloadClick()
            isPlaying = false
        }
    }

    override fun onStateNormal() {
        super.onStateNormal()
        if (isPlaying) {
            jzVideoListener?.onDownloadClick()
            isPlaying = false
        }
    }

    override fun onStatePause() {
        super.onStatePause()
        startDismissControlViewTimer()
        if (isPlaying) {
            jzVideoListener?.onDownloadClick()
            isPlaying = false
        }
    }

    override fun onStateError() {
        super.onStateError()
        if (isPlaying) {
            jzVideoListener?.onDownloadClick()
            isPlaying = false
        }
        jzVideoListener?.onRefresh()
    }

    /**
     * onCompleted is sent only when the video was playing at completion, together with the usual
     * leave-playback event.
     */
    override fun onStateAutoComplete() {
        super.onStateAutoComplete()
        if (isPlaying) {
            jzVideoListener?.onDownloadClick()
            isPlaying = false
            jzVideoListener?.onCompleted()
        }
    }

    /**
     * System brightness setting, read with a fallback of 0; it seeds the brightness bar when
     * fullscreen is entered.
     */
    private val screenBrightness: Int
        get() {
            // 获取屏幕亮度值
            return Settings.System.getInt(
                context.contentResolver,
                Settings.System.SCREEN_BRIGHTNESS,
                0
            )
        }

    /**
     * 设置屏幕亮度
     *
     * @param brightness
     */
    fun setAppScreenBrightness(brightness: Int) {
        // Changes only this Activity window's brightness, not the system setting. The value is
        // scaled from 0–255 to 0–1: 128 gives about 0.502. The context must be an Activity.
        val activity = context as Activity
        val attributes = activity.window.attributes
        attributes.screenBrightness = brightness / 255.0f
        activity.window.attributes = attributes
    }

    /**
     * Exactly one of the two bottom bars is visible: true shows the normal-screen bar, false the
     * full-screen one.
     */
    private fun setLayoutBottomNormalScreen(visibility: Boolean) {
        if (visibility) {
            binding.layoutBottomNormalScreen.visibility = VISIBLE
            binding.layoutBottomFullScreen.visibility = GONE
        } else {
            binding.layoutBottomNormalScreen.visibility = GONE
            binding.layoutBottomFullScreen.visibility = VISIBLE
        }
    }

    open fun createNoWifiText(): CharSequence? {
        return null
    }

    /**
     * Does not call the base version. The one-time initOnFullScreen runs first, then the top bar
     * gets 19 dp of padding and a 50 dp button margin, and the clarity label appears only when the
     * data source has a non-empty URL map.
     */
    override fun setScreenFullscreen() {
        screen = Jzvd.SCREEN_FULLSCREEN
        if (!hasInitFullScreen) {
            hasInitFullScreen = true
            initOnFullScreen()
        }
        backButton?.setVisibility(VISIBLE)
        titleTextView.setVisibility(VISIBLE)

        topContainer.setPadding(0, RecyclerUtils.dpToPx(context, 19.0f), 0, 0)
        setViewMargin(binding.llTopFunctionButtons, MarginType.END, 50)
        fullscreenButton.visibility = GONE
        bottomProgressBar?.visibility = GONE
        val urlsMap = jzDataSource?.urlsMap
        if (urlsMap != null && !urlsMap.isEmpty()) {
            clarity.text = jzDataSource?.getCurrentKey()?.toString()
            clarity.visibility = VISIBLE
        } else {
            clarity.visibility = GONE
        }

        // The start button becomes 53×58 dp with 10 dp padding on every side; setScreenNormal puts
        // back 50×50 dp with no padding.
        setViewSize(startButton, 53, 58)
        val background = (context.resources.displayMetrics.density * 10).toInt()
        startButton.setPadding(background, background, background, background)
        updateStartImage()

        setViewMargin(errorBtnLayout, MarginType.TOP, 25)
        startDismissControlViewTimer()
        // Data sources without objects get a one-element array; nothing happens when there is no
        // data source.
        if (jzDataSource?.objects == null) {
            jzDataSource?.objects = arrayOf<Any>(1)
        }
        // A toast kept INVISIBLE in normal screen comes back into view in fullscreen.
        if(binding.llPlayerToast.visibility== INVISIBLE){
            binding.llPlayerToast.visibility= View.VISIBLE
        }
        // The seed value comes from the system setting, not the window's current override.
        setLayoutBottomNormalScreen(false)
        updateBrightnessIcon(screenBrightness)
        // The cast and no-WiFi panels are rebuilt with landscape layouts; setScreenNormal rebuilds
        // them with the portrait ones.
        castScreenStubBinding?.castScreen?.let {
            it.removeAllViews()
            it.inflateLayout(R.layout.layout_cast_screen_land)
        }
        noWifiView?.let {
            it.removeAllViews()
            it.setLand(true)
            it.initViews(R.layout.layout_player_center_info_no_wifi_land)
        }
    }

    /**
     * Also moves the brightness bar, which the bar's listener ignores because the change is not
     * from the user. Values below 85 show the small icon, values above 170 the big one, and 85
     * through 170 the middle one; 100, for example, shows the middle icon.
     */
    fun updateBrightnessIcon(lightness: Int) {
        binding.sbLightProgress.progress = lightness
        val resId = when {
            lightness < 85 -> R.drawable.ic_player_light_small
            lightness > 170 -> R.drawable.ic_player_light_big
            else -> R.drawable.ic_player_light_mid
        }
        binding.ivLightIcon.setImageResource(resId)
    }

    /**
     * When locked in fullscreen, only the lock bar follows bottomCon and the base controls are
     * left alone. Otherwise, in fullscreen, the volume and brightness bars stay hidden while
     * preloading, in state 0 or when the bottom bar is hidden. Then the base class runs and the
     * lock bar is made invisible. The center panel is hidden in every case.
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
        if (isLock && screen == Jzvd.SCREEN_FULLSCREEN) {
            changeBarState(
                bottomLockView,
                0,
                if (bottomCon == VISIBLE) BarVisibilityState.STATE_SHOW else BarVisibilityState.STATE_HIDE
            )
        } else {
            if (screen == Jzvd.SCREEN_FULLSCREEN) {
                val disableControllers = preloading || state == 0 || bottomCon != VISIBLE
                changeBarState(
                    binding.llVolumeProgressContainer,
                    2,
                    if (disableControllers) BarVisibilityState.STATE_HIDE else BarVisibilityState.STATE_SHOW
                )
                changeBarState(
                    binding.llLightProgressContainer,
                    4,
                    if (disableControllers) BarVisibilityState.STATE_HIDE else BarVisibilityState.STATE_SHOW
                )
            }
            super.setAllControlsVisiblity(topCon, bottomCon, startBtn, loadingPro, thumbImg, bottomPro, retryLayout)
            bottomLockView?.visibility = INVISIBLE

        }
        setCenterInfoLayoutVisibility(View.GONE)
    }

    /**
     * A visible center panel first clears the lock, so the else branch of setAllControlsVisiblity
     * runs. That call hides the center panel, which is why centerInfoLayout is applied only
     * afterwards.
     */
    open fun setAllControlsVisibility(
        topCon: Int,
        bottomCon: Int,
        startBtn: Int,
        loadingPro: Int,
        thumbImg: Int,
        bottomPro: Int,
        retryLayout: Int,
        centerInfoLayout: Int
    ) {
        // 切换所有 UI 组件的可见性。
        if (centerInfoLayout == View.VISIBLE) {
            isLock = false
        }
        setAllControlsVisiblity(topCon, bottomCon, startBtn, loadingPro, thumbImg, bottomPro, retryLayout)
        setCenterInfoLayoutVisibility(centerInfoLayout)
    }

    /**
     * Reverses setScreenFullscreen. Top padding becomes 12 dp and the button margin 14 dp. The
     * lock bar is removed, and the toast and both side bars become INVISIBLE.
     */
    override fun setScreenNormal() {
        screen = Jzvd.SCREEN_NORMAL
        backButton?.visibility = INVISIBLE
        titleTextView.visibility = View.GONE
        topContainer.setPadding(0, RecyclerUtils.dpToPx(context, 12.0f), 0, 0)
        setViewMargin(binding.llTopFunctionButtons, MarginType.END, 14)
        fullscreenButton.visibility = VISIBLE
        bottomLockView?.visibility = GONE
        // Live players show no bottom progress bar in normal screen.
        bottomProgressBar?.visibility = if (isLivePlayer()) GONE else VISIBLE
        setLayoutBottomNormalScreen(true)
        clarity.visibility = GONE
        val size = 50
        setViewSize(startButton, size, size)
        startButton.setPadding(0, 0, 0, 0)
        updateStartImage()
        // In state 6 the start button is forced visible after its size changes.
        if (state == 6) {
            startButton.visibility = View.VISIBLE
        }
        setViewMargin(errorBtnLayout, MarginType.TOP, 20)
        if(binding.llPlayerToast.visibility== VISIBLE){
            binding.llPlayerToast.visibility= INVISIBLE
        }
        binding.llVolumeProgressContainer.visibility= INVISIBLE
        binding.llLightProgressContainer.visibility= INVISIBLE
        castScreenStubBinding?.castScreen?.let {
            it.removeAllViews()
            it.inflateLayout(R.layout.layout_cast_screen)
        }
        noWifiView?.let {
            it.removeAllViews()
            it.setLand(false)
            it.initViews(R.layout.layout_player_center_info_no_wifi)
        }
    }

    /**
     * Set by showCastScreen. While true, getCurrentPositionWhenPlaying reads the cast panel's
     * position; cloneParams copies it to the other player.
     */
    var isCastScreen = false // 是否处于投屏状态
    private var mMediaRouteButton: MediaRouteButton?= null
    private var mCastContext: CastContext? = null
    private var mCastContextListener: CastStateListener?=null
    private var mSessionManager: SessionManager?= null
    private var mSessionManagerListener: SessionManagerListener<CastSession>?= null
    /**
     * Refreshed in onResume and cleared in onPause and release. loadRemoteMedia looks it up again
     * when it is null.
     */
    var mCastSession: CastSession? = null
    private var mCaptioningManager: CaptioningManager? = null
    private var mCaptioningChangeListener: CaptioningManager.CaptioningChangeListener? = null
    private var castBtn: FrameLayout?= null
    /**
     * Plain accessors for the private cast fields; none of them registers or removes listeners.
     */
    fun getCastBtn(): FrameLayout? {
        return castBtn
    }

    fun setCastBtn(castBtn: FrameLayout?) {
        this.castBtn = castBtn
    }

    fun getMMediaRouteButton(): MediaRouteButton? {
        return mMediaRouteButton
    }

    fun setMMediaRouteButton(mMediaRouteButton: MediaRouteButton?) {
        this.mMediaRouteButton = mMediaRouteButton
    }

    fun getMCastContext(): CastContext? {
        return mCastContext
    }

    fun setMCastContext(mCastContext: CastContext?) {
        this.mCastContext = mCastContext
    }

    fun getMCastContextListener(): CastStateListener? {
        return mCastContextListener
    }

    fun setMCastContextListener(mCastContextListener: CastStateListener?) {
        this.mCastContextListener = mCastContextListener
    }

    /**
     * Three outcomes. When isShowCastView is false, the grey, route and member buttons are hidden
     * and castBtn is left as is. When casting is possible, the grey button hides and an active
     * member (with member cast enabled) sees only the member button, while others get castBtn and
     * the route button. When casting is not possible, castBtn and the grey button show.
     * isShowCast() is only logged.
     */
    open fun judgeShowCastViewForAdStatus(isCanCastScreen: Boolean, isShowCastView: Boolean = true) {
        val showCast = isShowCast()
        AppHelper.log("judgeShowCastViewForAdStatus=====isCanCastScreen==$isCanCastScreen===isShowCastView====$isShowCastView==sShowCast()===$showCast")
        if (!isShowCastView) {
            //隐藏投屏按钮
            binding.castBtnGrey.visibility = View.GONE
            mMediaRouteButton?.visibility = View.GONE
            binding.memberCastBtn.visibility= View.GONE
        } else {
            //需要展示投屏按钮
            if (isCanCastScreen) {
                binding.castBtnGrey.visibility = View.GONE
                if (!AdsConfig.memberCastDisabled && AppHelpers.isMemberActive()) {
                    //是会员逻辑
                    binding.castBtn.visibility = View.GONE
                    mMediaRouteButton?.visibility = View.GONE
                    binding.memberCastBtn.visibility= View.VISIBLE
                } else {
                    //非会员
                    binding.castBtn.visibility = View.VISIBLE
                    mMediaRouteButton?.visibility = View.VISIBLE
                    binding.memberCastBtn.visibility= View.GONE
                }
            } else {
                binding.castBtn.visibility = View.VISIBLE
                binding.castBtnGrey.visibility = View.VISIBLE
                mMediaRouteButton?.visibility = View.GONE
                binding.memberCastBtn.visibility= View.GONE
            }
        }
    }

    override fun onClick(v: View) {
        // Start clicks report by orientation and by the state the tap found, before super.onClick pauses or plays.
        val tappedState = state
        super.onClick(v)
        val id = v.id
        // In fullscreen, state 5 sends onHideControls and states 0, 6 and 7 send onBackPressed. In
        // portrait, state 1 sends onCastConnected, state 5 onShowControls, and states 0, 6 and 7
        // onSettingsClick. Any other state sends nothing.
        if (id == R.id.start) {
            if (screen == Jzvd.SCREEN_FULLSCREEN) {
                // 横屏模式下的开始按钮点击处理
                when (tappedState) {
                    5 -> jzVideoListener?.onHideControls()
                    0, 6, 7 -> jzVideoListener?.onBackPressed()
                }
            } else {
                // 竖屏模式下的开始按钮点击处理
                when (tappedState) {
                    1 -> jzVideoListener?.onCastConnected()
                    5 -> {
                        AppHelper.log("onPortraitPauseClick===333")
                        jzVideoListener?.onShowControls()
                    }
                    0, 6, 7 -> jzVideoListener?.onSettingsClick()
                }
            }
        } else if (id == R.id.tvReplayText || id == R.id.ivReplayBtn) {
            //重试播放
            if (state == 7) {
                jzVideoListener?.onProgressUpdate(0L, true)
            }
        } else if (id == R.id.back) {
            jzVideoListener?.onDestroyView()
        } else if (id == R.id.ivPlayerExpand) {
            // Flips the shared expand flag and lets initExpanded copy it back to the button's
            // selected state.
            val newState = !v.isSelected
            isPlayerExpanded[0] = newState
            initExpanded()
            startDismissControlViewTimer()
        } else if (id == R.id.screen) {
            jzVideoListener?.onOrientationChanged()
        } else if (id == R.id.ivPlayerMute || id == R.id.ivPlayerMute1) {
            // The listener receives the opposite of the button's current selected state; the
            // selection itself is not changed here.
            val voice = !v.isSelected
            jzVideoListener?.onMuteChanged(voice)
            startDismissControlViewTimer()
        } else if (id == R.id.clarity) {
            dismissControlViewOnUi()
            jzVideoListener?.onLoadingChanged(false)
        } else if (id == R.id.fullscreen) {
            // Fullscreen toggling is ignored in state 7.
            if (state == 7) return
            if (screen == Jzvd.SCREEN_FULLSCREEN) {
                clickBack()
            } else {
                gotoFullscreen()
                jzVideoListener?.onRotate()
            }
        } else if (id == R.id.rlBottomLockView) {
            // bottom 栏的解锁
            isLock = false
            jzVideoListener?.onCastStateChanged(false)
            if (topContainer.visibility != VISIBLE) {
                clarity.text = jzDataSource?.getCurrentKey()?.toString()
            }
            changeBarState(bottomLockView, 0, BarVisibilityState.STATE_HIDE) { onClickUiToggle() }
            // 解锁后立刻开启隐藏 UI 的定时器
            startDismissControlViewTimer();
        } else if (id == R.id.tv_bottom_lock) {
            isLock = true
            jzVideoListener?.onCastStateChanged(true)
            dissmissControlView()

            // 控制栏淡出后再显示锁屏按钮
            val fadeDownDuration = AnimationUtils.loadAnimation(getContext(), R.anim.anim_fade_down).duration
            // The lock bar appears only after a delay equal to the fade-down animation's length,
            // so it shows up once the control bars have faded out.
            postDelayed({ changeBarState(bottomLockView, 0, BarVisibilityState.STATE_SHOW) }, fadeDownDuration)
            startDismissControlViewTimer();
        } else if (id == R.id.castBtnGrey) {
            AppHelper.log("mCastContext====castBtnGrey")
            jzVideoListener?.onClarityClick()
        } else if (id == R.id.imgAttention) {
            // The attention button toggles its own selection and reports the new value.
            binding.imgAttention.isSelected = !binding.imgAttention.isSelected
            jzVideoListener?.onVipStateChanged(binding.imgAttention.isSelected)
        }
    }

    /**
     * After the base toggle, the clarity label is refreshed whenever the top container is not
     * visible.
     */
    override fun onClickUiToggle() {
        super.onClickUiToggle()
        if (topContainer.visibility != VISIBLE) {
            clarity.text = jzDataSource?.getCurrentKey()?.toString()
        }
    }

    fun resetClarityText() {
        clarity.text = jzDataSource?.getCurrentKey()?.toString()
    }

    /**
     * Runs once, on the first fullscreen entry. The brand stub is inflated only when brand video
     * is enabled, so the brand view exists only from then on.
     */
    open fun initOnFullScreen() {
        if(playBrandsVideoAble()){
            inflateViewStub(R.id.vsBrandsVideoViewStub)
            fvvBrandsVideoView = findViewById<View>(R.id.fvvBrandsVideoView) as FilledVideoView?
        }

    }

    /**
     * getPremiumBrands, setPremiumBrands and isPremiumBrands all read and write the same
     * premiumBrands field.
     */
    fun  getPremiumBrands() : Boolean{
        return premiumBrands
    }


    fun setPremiumBrands(premiumBrands :Boolean){
        this.premiumBrands=premiumBrands
    }

    /** The property form that the clarity switch's callers use. */
    var isPremiumBrands: Boolean
        get() = premiumBrands
        @JvmName("updatePremiumBrands") set(value) { premiumBrands = value }

    /**
     * Both features are off by default; subclasses turn them on by overriding.
     */
    open fun playBrandsVideoAble(): Boolean {
        // 默认关闭
        return false
    }

    open fun playFullScreenAds(): Boolean {
        // 默认关闭
        return false
    }
    open fun showFullScreenAds(){

    }

    /**
     * The bundled clip is chosen by premiumBrands and loaded through an android.resource URI.
     * Completion and error both lead to onBrandsVideoCompleted. Returning true from the error
     * listener marks the error as handled, so the completion listener does not also run. When the
     * brand view has not been created, these calls are skipped.
     */
    open fun startBrandsVideo() {
        if (playBrandsVideoAble()) {
            setBrandsVideoVisible(true)
            //需要判断当前是否是会员
            if (premiumBrands) {
                //是会员
                fvvBrandsVideoView?.setVideoURI(Uri.parse("android.resource://" + context.packageName + "/" +
                        com.nornelix.base.R.raw.domestic_premium_logo))
            } else {
                //不是会员
                fvvBrandsVideoView?.setVideoURI(Uri.parse("android.resource://" + context.packageName + "/" +
                        com.nornelix.base.R.raw.domestic_free_logo))
            }
            fvvBrandsVideoView?.start()
            fvvBrandsVideoView?.setOnCompletionListener { onBrandsVideoCompleted() }
            fvvBrandsVideoView?.setOnErrorListener { _, _, _ ->
                onBrandsVideoCompleted()
                true
            }
        }
    }

    /**
     * Order matters: the flag is reset and the real video view restored before playback starts, so
     * the next brand clip defaults to the non-premium one.
     */
    private fun onBrandsVideoCompleted() {
        // 重置标志位
        premiumBrands=false
        // 隐藏品牌视频，正式View恢复显示
        setBrandsVideoVisible(false)
        // 真正开始播放流程
        startVideoAfterPreloading()
    }

    /**
     * Stops playback only while the brand view is visible.
     */
    fun stopBrandsVideo() {
        if (fvvBrandsVideoView != null && fvvBrandsVideoView?.visibility == VISIBLE) {
            fvvBrandsVideoView!!.stopPlayback()
        }
    }


    // 切换品牌视频与正式View的显示
    open fun setBrandsVideoVisible(isVisible: Boolean) {

        // Does nothing unless brand video is enabled, so the player root is never hidden
        // otherwise.
        if(!playBrandsVideoAble()){
            return
        }

        // The texture container goes INVISIBLE rather than GONE, so it keeps its size while the
        // brand view plays over it.
        if (isVisible) {
            fvvBrandsVideoView?.visibility = View.VISIBLE
            textureViewContainer?.visibility = View.INVISIBLE
            binding.ctPlayerRoot.visibility=View.GONE
            setPreTagVisible(true)

        } else {
            fvvBrandsVideoView?.visibility = View.GONE
            textureViewContainer?.visibility = View.VISIBLE
            binding.ctPlayerRoot.visibility=View.VISIBLE
            setPreTagVisible(false)
        }

    }

    /**
     * The pre tag is shown only when asked for and when the call below returns true; otherwise it
     * is removed.
     */
    fun setPreTagVisible(visible: Boolean) {
        val tagAllowed = androidx.media3.exoplayer.f_2.B()
        if (visible && tagAllowed) {
            binding.tvPreTag.visibility = View.VISIBLE
        } else {
            binding.tvPreTag.visibility = View.GONE
        }
    }

    /**
     * Full-screen ads come first, then the brand clip, then the real video. The direct start is
     * posted, so it runs after this call and its caller have returned.
     */
    override fun startPreloading(){
        super.startPreloading()
        if (playFullScreenAds()) {
            //全屏需要播放全屏广告
            showFullScreenAds()
        } else {
            if (playBrandsVideoAble()) {
                //需要播放品牌视频
                startBrandsVideo()
            } else {
                //直接开始播放影视
                post { startVideoAfterPreloading() }
            }
        }
    }

    /**
     * preloading is cleared before the media starts, so the state callbacks handle the preparing
     * state normally from here on.
     */
    override fun startVideoAfterPreloading() {
        preloading = false
        mediaInterface.start()
    }


    /**
     * Replays the brand clip only while still preloading, with the brand view visible and the
     * player in fullscreen.
     */
    fun restartBrandsVideo(){
        if(preloading){
            if(fvvBrandsVideoView!=null&&fvvBrandsVideoView?.visibility== VISIBLE&&screen == Jzvd.SCREEN_FULLSCREEN){
                startBrandsVideo()
            }
        }
    }

    /**
     * Unlocks, stops any brand clip and closes the keyboard before the base class leaves
     * fullscreen.
     */
    override fun gotoNormalScreen() {
        isLock = false
        stopBrandsVideo()
        hideSoftInput()
        super.gotoNormalScreen()
    }

    /**
     * Position and duration are turned from milliseconds into whole seconds, so the listener hears
     * about each second once: 12 345 ms and 12 999 ms both give 12.
     */
    override fun onProgress(progress: Int, position: Long, duration: Long) {
        super.onProgress(progress, position, duration)
        currentProgress = progress
        val cutFlag = 1000
        val nowPlayTime = (position / cutFlag).toInt()
        if (nowPlayTime != lastPosition) {
            jzVideoListener?.onVideoSizeChanged(progress, nowPlayTime, (duration / cutFlag).toInt())
            lastPosition = nowPlayTime
        }
        // While a manual seek target is set, the bar is not moved. If progress has reached the
        // target, the target is cleared; otherwise it drops to the current progress. A target of
        // 60 with progress 40 becomes 40, and the next tick at 41 clears it. Nothing changes while
        // the user touches the bar.
        totalTimeTextView.post {
            if (!mTouchingProgressBar) {
                if (seekToManulPosition != -1) {
                    seekToManulPosition = if (seekToManulPosition <= progress) -1 else progress
                } else {
                    progressBar.progress = progress
                }
            }
            totalTimeTextView.text = JZUtils.stringForTime(duration)
        }
    }

    /**
     * Leaving a floating screen is treated the same as going back to normal screen.
     */
    override fun clearFloatScreen() {
        gotoNormalScreen()
    }

    override fun onStatePreparingChangeUrl() {
        super.onStatePreparingChangeUrl()
        if (isPlaying) {
            jzVideoListener?.onDownloadClick()
            isPlaying = false
        }
    }

    /**
     * Shared by init, initVolumeControl and setSystemVolume. maxVolume stays 0 until an
     * AudioManager is found.
     */
    private var mPlayerAudioManager: AudioManager? = null
    private var maxVolume = 0
    /**
     * Edge flag used by the state callbacks: set on entering playback, cleared on leaving it. It
     * is separate from the base player's state.
     */
    private var isPlaying = false
    var jzVideoListener: PlayerListener? = null

    /**
     * Fetches the AudioManager lazily when init has not yet set it.
     */
    fun initVolumeControl(defaultProgress: Int? = null) {
        if (mPlayerAudioManager == null) {
            val manager = context.getSystemService(Context.AUDIO_SERVICE) as? AudioManager
            mPlayerAudioManager = manager
            maxVolume = manager?.getStreamMaxVolume(AudioManager.STREAM_MUSIC) ?: 0
        }
        // A defaultProgress of 0 or more is used as the raw stream volume instead of reading the
        // stream; a negative or null value reads STREAM_MUSIC.
        val volume =
            (if (defaultProgress != null && defaultProgress >= 0) defaultProgress else mPlayerAudioManager?.getStreamVolume(
                AudioManager.STREAM_MUSIC
            ))
                ?: 0
        // Stream volume becomes a percentage: 9 of 15 gives 60. When maxVolume is 0 the bar falls
        // back to 50.
        val progress = if (maxVolume > 0) volume * 100 / maxVolume else 50
        AppHelper.log("normal player updateVolume:${progress}")
        binding.sbVolumeProgress.progress = progress
        updateVolumeIcon(progress)
    }

    /**
     * 设置音量
     *
     * @param progress
     */
    fun setSystemVolume(progress: Int) {
        // Percentage back to a stream index, truncated and clamped: 60 of 15 gives 9, and 50 gives
        // 7. Flags of 0 set the volume without showing the system volume panel.
        val streamVolume = (progress * maxVolume / 100).coerceIn(0, maxVolume)
        mPlayerAudioManager?.setStreamVolume(
            AudioManager.STREAM_MUSIC,
            streamVolume,
            0
        )
    }

    /**
     * For non-local players the session listener is removed. The non-null assertion is evaluated
     * only when mSessionManager exists, because the argument of a ?. call is skipped on null.
     */
    fun onPause() {
        binding.ivPlayerMute.onPause()
        binding.ivPlayerMute1.onPause()
        if (!isLocalPlayer()) {
            AppHelper.log("mCastContext====onPause==mSessionManagerListener==$mSessionManagerListener")
            mSessionManager?.removeSessionManagerListener(mSessionManagerListener!!, CastSession::class.java)
            mCastSession = null
        }
    }

    /**
     * The current session is cached before the listener is added, so loadRemoteMedia can use it
     * right away.
     */
    fun onResume() {
        initExpanded() // 初始化展开按钮状态
        binding.ivPlayerMute.onResume()
        binding.ivPlayerMute1.onResume()

        if (!isLocalPlayer()) {
            mCastSession = mSessionManager?.currentCastSession
            AppHelper.log("mCastContext====onResume==mSessionManagerListener==$mSessionManagerListener")
            mSessionManager?.addSessionManagerListener(mSessionManagerListener!!, CastSession::class.java)
        }
    }

    /**
     * Undoes what init registered. The volume receiver is unregistered only if it is still set,
     * and the helper is cleared so a second release skips it. For a local player mSessionManager
     * is null, so the non-null assertion on the session listener is never evaluated.
     */
    open fun release() {
        volumeChangeHelper?.let { helper ->
            helper.receiver?.let {
                helper.context.unregisterReceiver(it)
                helper.receiver = null
            }
        }
        volumeChangeHelper = null
        mCaptioningChangeListener?.let {
            mCaptioningManager?.removeCaptioningChangeListener(it)
        }
        mSessionManager?.removeSessionManagerListener(mSessionManagerListener!!, CastSession::class.java)
        mCastSession = null
        mCastContextListener?.let {
            mCastContext?.removeCastStateListener(it)
        }
    }

    override fun changeUIToPreparingChangeUrl() {
        super.changeUIToPreparingChangeUrl()
    }

    /**
     * 更新声音
     *
     * @param progress
     */
    fun updateVolumeIcon(progress: Int) {
        (mediaInterface as? JZMediaExo)?.setVolumeGainEnabled(progress >= VOLUME_GAIN_THRESHOLD)
        val resId = when {
            progress == 0 -> R.drawable.ic_volume_none
            progress in 1..39 -> R.drawable.ic_volume_low
            progress in 40..79 -> R.drawable.ic_volume_high
            progress >= VOLUME_GAIN_THRESHOLD -> R.drawable.ic_volume_enhance
            else -> R.drawable.ic_volume_low
        }
        binding.ivVolumeIcon.setImageResource(resId)
    }

    /**
     * Each seek button reports to the listener after the base class has moved playback.
     */
    override fun quickRetreat(){
        super.quickRetreat()
        jzVideoListener?.onPlayPrevious()
    }

    override fun fastForward(){
        super.fastForward()
        jzVideoListener?.onPause()
    }

    /**
     * Seconds are computed before scaling: a duration of 600 000 ms with progress 25 of 100 gives
     * 600 × 25 / 100 = 150.
     */
    override fun onStopTrackingTouch(seekBar: SeekBar?) {
        super.onStopTrackingTouch(seekBar)
        if (seekBar != null) {
            val position = duration / 1000 * seekBar.progress.toLong() / seekBar.max
            jzVideoListener?.onVolumeLevelChanged(position.toInt())
        }
    }

    /**
     * 设置中间信息布局的可见状态
     */
    private fun setCenterInfoLayoutVisibility(centerInfoLayout: Int) {
        llCenterInfoLayout?.visibility = centerInfoLayout
        isForeViewBackBlack(centerInfoLayout)
        if (centerInfoLayout == View.VISIBLE) {
            textureViewContainer?.setOnClickListener(null)
            textureViewContainer?.setOnTouchListener(null)
        } else {
            textureViewContainer?.setOnClickListener(this)
            textureViewContainer?.setOnTouchListener(this)
        }
    }

    fun isShowingCenterInfo(): Boolean {
        return llCenterInfoLayout?.visibility == View.VISIBLE
    }

    /**
     * 显示投屏等UI
     *
     * @param state
     */
    open fun updateCenterInfo(state: DownloadCoroutine) {
        setAllControlsVisibility(
            View.VISIBLE,
            View.INVISIBLE,
            View.INVISIBLE,
            View.INVISIBLE,
            View.INVISIBLE,
            View.INVISIBLE,
            View.INVISIBLE,
            View.VISIBLE
        )

        cancelDismissControlViewTimer()
        updateTopBar(true)
        // The no-WiFi view and the generic panel are mutually exclusive, and the listener is told
        // which one is showing.
        if (state == DownloadCoroutine.NO_WIFI) {
            llCenterInfoOtherLayout?.visibility = View.GONE
            noWifiView?.visibility = View.VISIBLE
            jzVideoListener?.onFullscreenChanged(true)
        } else {
            llCenterInfoOtherLayout?.visibility = View.VISIBLE
            noWifiView?.visibility = View.GONE
            jzVideoListener?.onFullscreenChanged(false)
        }
        reportErrorBtn?.visibility = View.GONE
        tvDetailInfoLeft?.text = ""
        tvDetailInfoMid?.text = ""
        tvDetailInfoRight?.text = ""
        when (state) {
            DownloadCoroutine.NO_WIFI -> {
                noWifiView?.setTitle(createNoWifiText())
                noWifiView?.callback = PlayerController(this, 1)
                noWifiView?.setChooseQualityVisible(
                    jzVideoListener?.isCastAvailable() == true
                )
            }

            DownloadCoroutine.ERROR -> {
                tvInfoTitle?.setTextSize(
                    TypedValue.COMPLEX_UNIT_SP,
                    14f
                )
                // The error group and code come from JZMediaExo; any other media interface gives 0
                // for both.
                val defaultPlayerErrorCodeGroup: Int
                val defaultErrorCodeName: Int
                val exo = mediaInterface
                if (exo is JZMediaExo) {
                    defaultPlayerErrorCodeGroup = exo.tempPlayerErrorCodeGroup
                    defaultErrorCodeName = exo.tempPlayerErrorCode
                } else {
                    defaultPlayerErrorCodeGroup = 0
                    defaultErrorCodeName = 0
                }
                var errorTitle: String? = null
                // For online players with no available active network, the network error text wins
                // over any error code.
                if (!isLocalPlayer()) {
                    val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                    val activeNetworkInfo = connectivityManager.getActiveNetworkInfo()
                    if (activeNetworkInfo == null || !activeNetworkInfo.isAvailable) {
                        errorTitle = resources.getString(R.string.player_view_state_net_error)
                    }
                }
                if (errorTitle == null) {
                    // Groups 1 through 6 show the code from the media interface. Any other group
                    // shows code 0 for local players and the network error text for online ones.
                    errorTitle = when (defaultPlayerErrorCodeGroup) {
                        1, 2, 3, 4, 5, 6 -> resources.getString(
                            R.string.player_view_state_local_unknow_error2,
                            defaultErrorCodeName
                        )
                        else -> if (isLocalPlayer()) {
                            resources.getString(R.string.player_view_state_local_unknow_error2, 0)
                        } else {
                            resources.getString(R.string.player_view_state_net_error)
                        }
                    }
                }
                tvInfoTitle?.text = errorTitle
                tvInfoSubTitle?.visibility = View.GONE
                tvReplayBtn?.text = resources.getString(R.string.player_view_refresh)
                tvReplayBtn?.setBackgroundResource(R.mipmap.ic_replay_bg)
                tvReplayBtn?.setTextColor(
                    resources.getColor(
                        R.color.player_play_refresh
                    )
                )
                // Retry resumes from the current position rather than restarting.
                tvReplayBtn?.let {
                    safeClick({
                        jzVideoListener?.onProgressUpdate(getCurrentPositionWhenPlaying(), true)
                    }, it)
                }

                //区分在线和下载播放
                val netTypeValue =
                    if (isLocalPlayer()) "Download" else "Online"
                reportErrorBtn?.visibility = View.VISIBLE
                // The diagnostic texts fill the three detail views only outside normal screen; the
                // same values are also logged.
                if (screen != Jzvd.SCREEN_NORMAL) {
                    tvDetailInfoLeft?.let {
                        val lang = filmAudioLanguage
                        val filmName = titleTextView.text
                        it.text = "Playback Modes: $netTypeValue" + "\n\n" + "Language: $lang" + "\n\n" + "FilmName: $filmName" + " "
                    }

                    tvDetailInfoMid
                        ?.let {
                            val networkType = if (JZUtils.isWifiConnected(context)) {
                                "WiFi"
                            } else {
                                // 获取网络类型
                                val type = try {
                                    // 获取 TelephonyManager
                                    val telephonyManager = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
                                    when (telephonyManager.networkType) {
                                        TelephonyManager.NETWORK_TYPE_LTE -> "4G"
                                        TelephonyManager.NETWORK_TYPE_NR -> "5G"
                                        TelephonyManager.NETWORK_TYPE_UMTS, TelephonyManager.NETWORK_TYPE_EVDO_0, TelephonyManager.NETWORK_TYPE_EVDO_A, TelephonyManager.NETWORK_TYPE_HSDPA, TelephonyManager.NETWORK_TYPE_HSUPA, TelephonyManager.NETWORK_TYPE_HSPA, TelephonyManager.NETWORK_TYPE_EVDO_B, TelephonyManager.NETWORK_TYPE_EHRPD, TelephonyManager.NETWORK_TYPE_HSPAP -> "3G"
                                        else -> "Mobile"
                                    }
                                } catch (e: SecurityException) {
                                    // 处理权限异常
                                    "Mobile"
                                }
                                type
                            }
                            val systemVersion = AppUtils.getSystemVersion()
                            val phoneModel = AppUtils.getDeviceModel()
                            it.text =
                                "Network Type: " + networkType + "\n\n" + "System Version: " + systemVersion + " " + "\n\n" + "Phone Model: "+
                                        phoneModel + " "

                        }
                    tvDetailInfoRight?.let {
                        val appVersion = AppUtils.getVersionName(context)
                        val filmQuality = filmQuality
                        val userId = UserSession.getCurrentUser()?.uid
                        it.text = "APP Version: $appVersion" + "\n\n" + "Quality: $filmQuality" + "\n\n" + "UserID: $userId" + " "
                    }

                    val appVersion = AppUtils.getVersionName(context)
                    val userId = UserSession.getCurrentUser()?.uid
                    val filmQuality = filmQuality
                    val localTag = "JZVD updateCenterInfo: "
                    AppHelper.log("${localTag}APP Version: $appVersion\\n\\n UserID: $userId\\n\\n Quality: $filmQuality")

                    val phoneModel = AppUtils.getDeviceModel()
                    val language = filmAudioLanguage
                    val systemVersion = AppUtils.getSystemVersion()

                    val networkType = if (JZUtils.isWifiConnected(context)) {
                        "WiFi"
                    } else {
                        // 获取网络类型
                        val type = try {
                            // 获取 TelephonyManager
                            val telephonyManager = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
                            when (telephonyManager.networkType) {
                                TelephonyManager.NETWORK_TYPE_LTE -> "4G"
                                TelephonyManager.NETWORK_TYPE_NR -> "5G"
                                TelephonyManager.NETWORK_TYPE_UMTS, TelephonyManager.NETWORK_TYPE_EVDO_0, TelephonyManager.NETWORK_TYPE_EVDO_A, TelephonyManager.NETWORK_TYPE_HSDPA, TelephonyManager.NETWORK_TYPE_HSUPA, TelephonyManager.NETWORK_TYPE_HSPA, TelephonyManager.NETWORK_TYPE_EVDO_B, TelephonyManager.NETWORK_TYPE_EHRPD, TelephonyManager.NETWORK_TYPE_HSPAP -> "3G"
                                else -> "Mobile"
                            }
                        } catch (e: SecurityException) {
                            // 处理权限异常
                            "Mobile"
                        }
                        type
                    }


                    AppHelper.log("updateCenterInfo Network Type： $phoneModel ；Language: $language ;System Version:$systemVersion ;Network Type： $networkType")
                    AppHelper.log("updateCenterInfo FilmName: " + titleTextView.text)
                }

                //举报按钮
                reportErrorBtn?.let { safeClick(FilterActionLambda(9), it) }
            }

            else -> tvReplayBtn?.visibility = View.GONE
        }
    }

    /**
     * 设置投屏界面下一集按钮的可见状态
     */
    fun setCastPlayNextVisibility(visibility: Int?) {
        // Has no effect until showCastScreen has inflated the cast panel.
        castScreenStubBinding?.castScreen?.playNextVisibility = visibility
    }

    /**
     * The brand clip is hidden, the network performance session cancelled and isCastScreen set
     * before local playback is paused and the keyboard closed.
     */
    fun showCastScreen(
        dev: CastScreenDeviceBean, url: String?, title: String?,
        seek: Long = 0
    ) {
        setBrandsVideoVisible(false)
        (mediaInterface as? JZMediaExo)?.cancelNetworkPerformanceSession()
        isCastScreen = true
        Jzvd.goOnPlayOnPause()
        val activity = context as Activity
        val view = activity.window.peekDecorView()
        if (view != null) {
            val inputmanger = activity
                .getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            inputmanger.hideSoftInputFromWindow(view.windowToken, 0)
        }
        // The stub is inflated and bound only while it can still be found; later calls reuse the
        // existing binding.
        findViewById<ViewStub>(R.id.vsCastScreen)?.let {
            castScreenStubBinding = LayoutCastScreenStubBinding.bind(it.inflate())
        }
        castScreenStubBinding?.castScreen?.visibility = View.VISIBLE
        castScreenStubBinding?.castScreen?.let {
            val castTitle: CharSequence = title ?: titleTextView.text
            it.title = castTitle
            it.titleView?.text = castTitle
            // The state text is formatted with the device name, or an empty string when the device
            // has no name.
            it.setStateText(
                String.format(
                    it.resources.getText(
                        R.string.cast_screen_state
                    ).toString(),
                    dev.name ?: ""
                )
            )
            // The device is stored and DispatchTask(2) is posted to the main handler only when a
            // non-blank URL is given.
            if (!url.isNullOrBlank()) {
                it.device = dev
                ThreadUtils.mainHandler.post(DispatchTask(2))
            }
        }
        // isCastScreen is already true here, so the position passed in is read from the cast panel
        // (0 when it has none), not from the local player.
        castScreenStubBinding?.castScreen?.updateProgress(
            duration,
            getCurrentPositionWhenPlaying()
        )
        // The cast panel's next button mirrors the local next button; it gets null when that
        // button does not exist.
        castScreenStubBinding?.castScreen?.playNextVisibility = ivPlayNext?.visibility
        castScreenStubBinding?.castScreen?.callback = CastScreenCallbackImpl(this)
    }

    /**
     * true removes the top function buttons and false shows them. Either way the title gets equal
     * start and end margins of the button row's width, its end margin and 10 dp, which keeps it
     * centered and clear of the buttons.
     */
    open fun updateTopBar(enterBoolean: Boolean) {
        if (enterBoolean) {
            binding.llTopFunctionButtons.visibility = View.GONE
        } else {
            binding.llTopFunctionButtons.visibility = View.VISIBLE
        }
        // getWidth is the width from the last layout pass, so right after a visibility change it
        // can still hold the old size. The params must be ConstraintLayout params or the cast
        // throws.
        val disLeft =
            binding.llTopFunctionButtons.getWidth() + (binding.llTopFunctionButtons.layoutParams as ConstraintLayout.LayoutParams).marginEnd +
                    (context.resources.displayMetrics.density * 10).toInt()
        // With a 300 px row, a 137 px end margin and density 2.75 (27 px), both title margins
        // become 464 px.
        val layoutParams: ConstraintLayout.LayoutParams = titleTextView.layoutParams as ConstraintLayout.LayoutParams
        layoutParams.setMarginEnd(disLeft)
        layoutParams.setMarginStart(disLeft)
        titleTextView.layoutParams = layoutParams
    }

    /**
     * 播放时拿到当前位置
     */
    override fun getCurrentPositionWhenPlaying(): Long {
        // While casting, the cast panel's position is returned, or 0 when no panel exists yet.
        if (isCastScreen) {
            return getCastScreenPosition() ?: 0
        }
        if(mediaInterface == null) return 0
        return super.getCurrentPositionWhenPlaying()
    }

    /**
     * null until a cast panel has been created.
     */
    fun getCastScreenPosition(): Long? {
        return castScreenStubBinding?.castScreen?.position
    }


    /**
     * 播放提示
     *
     * @param content 播放提示文本
     * @param delay  自动消失时间
     */
    fun playToast(content: CharSequence, delay: Long = 4000, replaceAble: Boolean = true) {
        // A toast shown with replaceAble false locks out later toasts until hideToast runs again.
        if (playerToastReplaceAble) {
            playerToastReplaceAble = replaceAble
            val prevCon = binding.llPlayerToast.visibility
            // While the bottom bar is showing, the toast is kept INVISIBLE; changeBarState and
            // setScreenFullscreen bring it back later.
            val currentCon = if (bottomContainer.visibility == VISIBLE) INVISIBLE else VISIBLE
            binding.llPlayerToast.visibility = currentCon
            binding.tvToastContent.text = content
            binding.tvToastContent.movementMethod = LinkMovementMethod.getInstance()
            // The slide-in runs only when the toast goes from not visible to visible.
            if (prevCon != VISIBLE && currentCon == VISIBLE) {
                val animation = AnimationUtils.loadAnimation(getContext(), R.anim.anim_fade_from_left)
                binding.llPlayerToast.startAnimation(animation)
            }
            // Any pending hide is cancelled first. A positive delay schedules a new one; 0 or less
            // leaves the toast until hideToast is called.
            binding.llPlayerToast.removeCallbacks(hideToastRunnable)
            if (delay > 0) {
                binding.llPlayerToast.postDelayed(hideToastRunnable, delay)
            }
        }
    }

    /**
     * 播放提示隐藏
     */
    fun hideToast() {
        // In fullscreen a visible toast slides out and becomes GONE when the animation ends. An
        // INVISIBLE toast goes GONE at once, and a visible toast in normal screen is left as is.
        // Replacement is allowed again in every case.
        if (binding.llPlayerToast.visibility == VISIBLE && screen == Jzvd.SCREEN_FULLSCREEN) {
            val animation = AnimationUtils.loadAnimation(getContext(), R.anim.anim_fade_to_left)
            animation.setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation?) {}

                override fun onAnimationEnd(animation: Animation?) {
                    binding.llPlayerToast.visibility = GONE
                }

                override fun onAnimationRepeat(animation: Animation?) {}
            })
            binding.llPlayerToast.startAnimation(animation)
        } else if (binding.llPlayerToast.visibility == INVISIBLE) {
            binding.llPlayerToast.visibility = GONE
        }
        playerToastReplaceAble = true
    }

    override fun videoUpLoadError(error : ErrorPlayBean) {
        jzVideoListener?.onPlayError(error)
    }

    override fun updateStartImage() {
        // State 5 shows a pause icon and every other state a play icon. Normal screen uses the
        // highlight variants.
        val playDrawable = if (state == 5) {
            if (screen == Jzvd.SCREEN_NORMAL) {
                R.drawable.ic_highlight_player_pause
            } else {
                R.drawable.ic_player_center_pause
            }
        } else {
            if (screen == Jzvd.SCREEN_NORMAL) {
                R.drawable.ic_highlight_player_start
            } else {
                R.drawable.ic_player_center_play
            }
        }
        startButton.setImageResource(playDrawable)
    }

    /**
     * 把当前影片加载到投屏设备上播放
     */
    fun loadRemoteMedia(position: Int, autoPlay: Boolean) {
        // Uses the cached session, falling back to the session manager's current one; without a
        // session or a remote client nothing is loaded.
        if (mCastSession == null) {
            mCastSession = mCastContext?.sessionManager?.currentCastSession
            if (mCastSession == null) {
                return
            }
        }
        val mRemoteMediaClient = mCastSession?.remoteMediaClient ?: return

        // A new ExpandedControlsLauncher callback is registered on the remote client on every
        // call.
        mRemoteMediaClient.registerCallback(ExpandedControlsLauncher(this, mRemoteMediaClient))  // 添加事件监控器

        val info = jzVideoListener?.getMediaInfo()
        // The media info comes from the listener, and position becomes the start time in
        // milliseconds.
        val mediaLoadRequestData = MediaLoadRequestData.Builder()
            .setMediaInfo(info)
            .setAutoplay(autoPlay)
            .setCurrentTime(position.toLong())
            .build()
        mRemoteMediaClient.load(mediaLoadRequestData)

        val activeTrackIds = jzVideoListener?.buildTrackList(info)
        // Active tracks are set only when the listener returns a non-empty list, and only after
        // the load request has been sent.
        if (!activeTrackIds.isNullOrEmpty()) {
            mRemoteMediaClient.setActiveMediaTracks(activeTrackIds.toLongArray()).setResultCallback { }
        }
    }

    /**
     * Cleared by playToast(replaceAble = false) and set again only by hideToast.
     */
    private var playerToastReplaceAble = true
    /**
     * One shared instance, so removeCallbacks in playToast can cancel the hide that is already
     * pending.
     */
    private val hideToastRunnable = Runnable { hideToast() }

    /**
     * VOLUME_GAIN_THRESHOLD is a percentage of the volume bar; onStatePlaying and updateVolumeIcon
     * both enable gain at or above it.
     */
    companion object {

        @Deprecated("")
        const val VOLUME_GAIN_THRESHOLD =80
    }

}
