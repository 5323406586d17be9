package com.nornelix.daqiandy.widgets.player

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.SurfaceTexture
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Surface
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.media3.common.Player
import androidx.media3.common.text.CueGroup
import androidx.media3.ui.SubtitleView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapter.MovieCardAdapter
import app.state.HolderTimerMap
import app.view.hooks.installSafeClick
import cn.jzvd.JZDataSource
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.hugewaves.vidiwave.R
import com.nornelix.daqiandy.bean.BulletCommentBean
import com.nornelix.daqiandy.bean.EnhanceBean
import com.nornelix.daqiandy.bean.MovieResult
import com.nornelix.daqiandy.bean.SpecialPointBean
import com.nornelix.daqiandy.bean.SpeedBean
import com.nornelix.daqiandy.ui.filmdetail.VideoContentActivity
import com.nornelix.daqiandy.ui.filmdetail.VideoContentViewModel
import com.nornelix.daqiandy.widgets.FlatProgressBar
import kotlin.jvm.internal.Ref

/**
 * The film-detail screen's player. Besides NormalPlayer's controls it holds the detail screen's
 * own: speed, audio and subtitles, episode picking and the next episode, the "view now" countdown
 * to the next episode, the recommendations shown near and at the end, the skip and clarity-switch
 * tips, the VIP time tips, bullet comments over the picture and the picture enhancements.
 */
class DetailPlayer @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    NormalPlayer(context, attrs), Player.Listener {

    lateinit var viewModel: VideoContentViewModel

    @JvmField var llViewNowOrCancel: View? = null
    @JvmField var fpbViewNowProgress: FlatProgressBar? = null

    /** The next episode is locked, so the end of the countdown asks to unlock it. */
    @JvmField var unlockPlayback = false
    @JvmField var unlockState = false

    var epTopViewTimerShow = false
    var vipTopViewTimerFinish = false

    /** Seconds left before the recommendations replace the picture. */
    var time = 0

    /** Seconds left on the skip countdown; timeStartType 0 is the opening, 1 the ending. */
    var episodeEndingTimeCount = 0
    var timeStartType = 0

    /** Seconds left before the clarity switches to changeSelectIndex; timeServer restarts it. */
    var switchTime = 0
    var timeServer = 3
    var changeSelectIndex = 0

    /** The recommended episode chosen on the player: -1 none, -2 one of another season. */
    var clickEpRecommendPosition = -1
    private var recommendEpisode: MovieResult.EpisodeBean? = null
    private var recommendSeason: MovieResult.SeasonBean? = null

    var selectEnhanceBean: EnhanceBean? = null
    var selectEnhancePb: Int? = null
    private var filtersView: FiltersGLTextureView? = null

    private var recommends: List<MovieResult.MovieBean>? = null
    private var showSelectPart = false
    private var viewNowTimer: PlayerCountDownTimer? = null
    private var vipTopTimer: PlayerCountDownTimer? = null

    private var tvSpeed: TextView? = null
    private var tvSelectParts: TextView? = null
    private var svSubtitleView: SubtitleView? = null
    private var rvPlayerRecommend: RecyclerView? = null
    private var frameView: ImageView? = null

    private var danmakuLayer: FrameLayout? = null
    private var danmakuSpeed = 1f
    private var bulletChatOn = true
    private var fullScreenSaved = false

    override fun getBottomFullScreenRes(): Int = R.layout.layout_detail_player_bottom_controller

    override fun getBackFullScreenRes(): Int? = R.layout.layout_detail_player_back_full_screen

    override fun getFrontFullScreenRes(): Int? = R.layout.layout_detail_player_front_view

    override fun init(context: Context?) {
        super.init(context)
        tvSpeed = findViewById(R.id.tv_speed)
        tvSelectParts = findViewById(R.id.tv_select_parts)
        svSubtitleView = findViewById(R.id.svSubtitleView)
        rvPlayerRecommend = findViewById(R.id.rvPlayerRecommend)
        llViewNowOrCancel = findViewById(R.id.llViewNowOrCancel)
        fpbViewNowProgress = findViewById(R.id.fpbViewNowProgress)
        rvPlayerRecommend?.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        binding.rlvRecommend.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)

        tvSpeed?.let { installSafeClick(DetailPlayerViewBinder(this, 1), it) }
        findViewById<TextView>(R.id.tv_audio_and_subtitles)?.let { installSafeClick(DetailPlayerViewBinder(this, 2), it) }
        tvSelectParts?.let { installSafeClick(DetailPlayerViewBinder(this, 8), it) }
        findViewById<View>(R.id.etEditPopups)?.let { installSafeClick({ dismissControlViewOnUi(); jzVideoListener?.onCommentClick() }, it) }
        ivPlayNext?.let { installSafeClick(DetailPlayerViewBinder(this, 13), it) }
        installSafeClick(DetailPlayerViewBinder(this, 0), binding.tvBufferChange)
        installSafeClick(DetailPlayerViewBinder(this, 3), binding.imgBufferClose)
        installSafeClick(DetailPlayerViewBinder(this, 4), binding.imgStartTimeClose)
        installSafeClick(DetailPlayerViewBinder(this, 5), binding.ctRecommendMovie)
        installSafeClick(DetailPlayerViewBinder(this, 6), binding.imgEndTimeClose)
        installSafeClick(DetailPlayerViewBinder(this, 7), binding.imgRecommendClose)
        installSafeClick(DetailPlayerViewBinder(this, 11), binding.imgVipPurchaseClose)
        installSafeClick(DetailPlayerViewBinder(this, 15), binding.tvEndTimeChange)
        installSafeClick(DetailPlayerViewBinder(this, 16), binding.imgTimeEventClose)
        installSafeClick(DetailPlayerViewBinder(this, 18), binding.imgPreAdClose)
        installSafeClick(DetailPlayerViewBinder(this, 9), binding.imgClose)
        findViewById<ImageView>(R.id.ivReplayBtn)?.let { installSafeClick(DetailPlayerViewBinder(this, 14), it) }
        findViewById<View>(R.id.tvCancelViewNow)?.let { installSafeClick({ cancelViewNow() }, it) }
        findViewById<View>(R.id.rlViewNow)?.let { installSafeClick({ viewNow() }, it) }
        findViewById<View>(R.id.imgLockTip)?.let { installSafeClick(DetailPlayerViewBinder(this, 12), it) }
        installSafeClick({ DetailPlayerViewBinder(this, 17)(true) }, binding.tvVipTimeYes)
        installSafeClick({ DetailPlayerViewBinder(this, 17)(false) }, binding.tvVipTimeNo)

        danmakuLayer = FrameLayout(getContext()).also {
            it.isClickable = false
            textureViewContainer.addView(it, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        }
    }

    override fun onStatePlaying() {
        super.onStatePlaying()
        (mediaInterface as? JZMediaExo)?.addListener(this)
    }

    override fun onCues(cueGroup: CueGroup) {
        svSubtitleView?.setCues(cueGroup.cues)
    }

    override fun setScreenNormal() {
        super.setScreenNormal()
        tvSpeed?.visibility = View.GONE
        tvSelectParts?.visibility = View.GONE
    }

    override fun setScreenFullscreen() {
        super.setScreenFullscreen()
        tvSpeed?.visibility = View.VISIBLE
        tvSelectParts?.visibility = if (showSelectPart) View.VISIBLE else View.GONE
    }

    override fun onClick(v: View) {
        super.onClick(v)
        if (v.id == R.id.clarity) {
            updateClarityTxt()
        }
    }

    /** The activity keeps the fullscreen state across a pause, to come back to it. */
    fun saveFullScreenState() {
        fullScreenSaved = screen == SCREEN_FULLSCREEN
    }

    fun setShowSelectPart(show: Boolean) {
        showSelectPart = show
        tvSelectParts?.visibility = if (show && screen == SCREEN_FULLSCREEN) View.VISIBLE else View.GONE
    }

    fun setSubtitleViewVisible(visible: Boolean) {
        svSubtitleView?.visibility = if (visible) View.VISIBLE else View.INVISIBLE
    }

    fun updateSpeedText(speed: Float, text: String) {
        if (speed < 0.99 || speed > 1.01) {
            tvSpeed?.text = context.getString(R.string.player_speed) + "(" + text + ")"
        } else {
            tvSpeed?.setText(R.string.player_speed)
        }
    }

    /** The clarity label names the selected video's quality, as the data source's keys do. */
    fun updateClarityTxt() {
        val video = viewModel.getCurrentEpisode()?.videos?.firstOrNull { it.isSelected == true }
        clarity.text = video?.resolutionDescription ?: jzDataSource?.getCurrentKey()?.toString()
    }

    /** A new episode starts: the clarity switch and the recommendations go back to their start. */
    fun restResolutionIndex() {
        changeSelectIndex = 0
        switchTime = timeServer
        clickEpRecommendPosition = -1
        binding.ctNetBuffer.visibility = View.GONE
    }

    fun changeClarity(index: Int) {
        binding.ctNetBuffer.visibility = View.GONE
        viewModel.setResolutionIndex(index, true)
    }

    /** Shows the next-episode button only when there is a next episode. */
    fun checkNext() {
        ivPlayNext?.visibility = if (viewModel.hasNextEpisode()) View.VISIBLE else View.GONE
    }

    // region recommendations

    fun setRecommends(list: List<MovieResult.MovieBean>?) {
        recommends = list
    }

    /** Near the end: counts down on the recommendation tip, then shows the recommendations. */
    fun showRecommendView() {
        if (recommends.isNullOrEmpty() || binding.ctRecommendMovie.visibility == View.VISIBLE || time > 0) return
        time = 5
        binding.tvRecommendTime.text = "${time}s"
        updateRecommendVisibility(true)
        binding.ctRecommendMovie.postDelayed(RecommendRunnable(this, 0), 1000L)
    }

    fun updateRecommendVisibility(visible: Boolean) {
        binding.tvRecommendTime.visibility = if (visible) View.VISIBLE else View.GONE
        if (!visible) time = 0
    }

    /** The recommended films take the place of the picture. */
    fun showRecommendMovieType() {
        val list = recommends ?: return
        val adapter = MovieCardAdapter(R.layout.rlv_flim_recommend_item, list.toMutableList())
        adapter.countdownTimers = HolderTimerMap()
        adapter.setOnItemClickListener(DetailPlayerItemClickListener(list, this))
        binding.rlvRecommend.adapter = adapter
        binding.ctRecommendMovie.visibility = View.VISIBLE
    }

    fun showRecommend(showEpisodes: Boolean) {
        if (showEpisodes) {
            jzVideoListener?.onRecommendShown()
        } else {
            showRecommendMovieType()
        }
    }

    fun clickBottomMovieRecommend() {
        if (binding.ctRecommendMovie.visibility != View.VISIBLE) showRecommendMovieType()
    }

    /** The episode list the player shows at the end, as the listener built it. */
    fun setEpTypeRecommend(adapter: BaseQuickAdapter<*, *>) {
        rvPlayerRecommend?.adapter = adapter
        findViewById<View>(R.id.llPlayerRecommendView)?.visibility = View.VISIBLE
    }

    /**
     * An episode of the player's episode list was chosen: it is played at once, or once the
     * current one ends when [showWifiTip] leaves that for later.
     */
    @JvmOverloads
    fun clickEpRecommend(position: Int, bean: MovieResult.EpisodeBean, showWifiTip: Boolean = true, season: MovieResult.SeasonBean? = null) {
        recommendEpisode = bean
        recommendSeason = season
        clickEpRecommendPosition = if (season != null) -2 else position
        if (showWifiTip) clickBottomSeasonEpRecommend()
    }

    fun clickBottomEpRecommend() {
        val bean = recommendEpisode ?: return
        findViewById<View>(R.id.llPlayerRecommendView)?.visibility = View.GONE
        clickEpRecommendPosition = -1
        jzVideoListener?.onEpisodeChanged(bean, bean.id)
    }

    fun clickBottomSeasonEpRecommend() {
        val season = recommendSeason
        if (season != null) jzVideoListener?.onSeasonSelected(0, season)
        clickBottomEpRecommend()
    }

    // endregion

    // region VIP and ads

    fun updateVipTopToast() {
        if (vipTopViewTimerFinish) return
        binding.llVipTopToast.visibility = View.VISIBLE
        vipTopTimer?.cancel()
        vipTopTimer = PlayerCountDownTimer(this, 1).also { it.start() }
    }

    fun hidVipTopToast() {
        vipTopTimer?.cancel()
        binding.llVipTopToast.visibility = View.GONE
    }

    /** The user became a member: the purchase and VIP-only tips go away. */
    fun setVipPlayerView() {
        binding.ctVipPurchase.visibility = View.GONE
        binding.ctVipTag.visibility = View.GONE
        binding.ctVipStartTime.visibility = View.GONE
    }

    fun setShowLockView(show: Boolean) {
        binding.ctVipPurchase.visibility = if (show) View.VISIBLE else View.GONE
    }

    /** A member's better clarity is ready: the clarity switch tip counts down to it. */
    fun startChangeVipResolution() {
        switchTime = timeServer
        binding.ctNetBuffer.visibility = View.VISIBLE
        binding.tvBufferChange.text = context.getString(R.string.switch_s, switchTime.toString())
    }

    fun initRewardAds() {
        binding.ctTimeEvent.visibility = View.GONE
    }

    fun showRewardAds() {
        binding.ctTimeEvent.visibility = View.VISIBLE
    }

    fun setPreviewBottomAd(show: Boolean, onShown: (() -> Unit)?) {
        binding.ctPreviewBottomAd.visibility = if (show) View.VISIBLE else View.GONE
        if (show) onShown?.invoke()
    }

    fun hideTrailerVideoFlowData() {
        binding.ctNormalFlowData.visibility = View.GONE
    }

    // endregion

    // region bullet comments

    fun setBullectChatText(on: Boolean) {
        bulletChatOn = on
        danmakuLayer?.visibility = if (on) View.VISIBLE else View.GONE
    }

    fun setBulletChatPreference(on: Boolean) = setBullectChatText(on)

    fun setDanmakuSpeed(bean: SpeedBean) {
        danmakuSpeed = bean.speed
    }

    /** Each comment crosses the picture from right to left, faster at a higher speed. */
    fun addDanmaku(list: List<*>) {
        val layer = danmakuLayer ?: return
        if (!bulletChatOn) return
        for ((index, item) in list.withIndex()) {
            val text = (item as? BulletCommentBean)?.content ?: continue
            val view = TextView(context)
            view.text = text
            view.setTextColor(Color.WHITE)
            view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
            view.setShadowLayer(2f, 1f, 1f, Color.BLACK)
            val lp = FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            lp.topMargin = (index % 4) * (context.resources.displayMetrics.density * 24).toInt()
            layer.addView(view, lp)
            val width = if (layer.width > 0) layer.width else context.resources.displayMetrics.widthPixels
            val animator = ObjectAnimator.ofFloat(view, View.TRANSLATION_X, width.toFloat(), -width.toFloat())
            animator.duration = (8000 / danmakuSpeed).toLong()
            animator.interpolator = LinearInterpolator()
            animator.addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    layer.removeView(view)
                }
            })
            animator.start()
        }
    }

    /** A comment sent from this device, shown at once at the given second of the film. */
    fun addDanmaku(content: String, mine: Boolean, positionSeconds: Long) =
        addDanmaku(listOf(BulletCommentBean(content, positionSeconds.toInt(), null)))

    /** A seek drops the comments on screen; those of the new position come with its ticks. */
    fun clearDanmaku(position: Int) {
        danmakuLayer?.removeAllViews()
    }

    // endregion

    // region enhancements

    /** The picture is drawn through the filters view for any enhancement but the original. */
    fun onSelectEnhance(tag: EnhanceBean) {
        selectEnhanceBean = tag
        selectEnhancePb = 100
        if (tag.id == EnhanceBean.TYPE_ORIGINAL) {
            disableFilters()
        } else {
            enableFilters(
                when (tag.id) {
                    EnhanceBean.TYPE_COLOR -> 0
                    EnhanceBean.TYPE_HD -> 1
                    else -> 2
                }
            )
        }
    }

    fun onEnhanceProgress(progress: Int) {
        selectEnhancePb = progress
        filtersView?.setProgress(progress)
    }

    private fun enableFilters(mode: Int) {
        val view = filtersView ?: FiltersGLTextureView(context).also { filters ->
            textureView?.let { textureViewContainer.removeView(it) }
            filters.setFrameListener(DetailPlayerViewBinder(this, 19))
            textureViewContainer.addView(filters, 0, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
            textureView = filters
            filtersView = filters
        }
        view.setMode(mode)
        view.setProgress(selectEnhancePb ?: 100)
    }

    private fun disableFilters() {
        val view = filtersView ?: return
        textureViewContainer.removeView(view)
        filtersView = null
        addTextureView()
    }

    // endregion

    // region "view now" countdown

    /** Counts five seconds down to the next episode, which the user may also start or cancel. */
    fun showViewNow() {
        llViewNowOrCancel?.visibility = View.VISIBLE
        isForeViewBackBlack(View.VISIBLE)
        viewNowTimer?.cancel()
        viewNowTimer = PlayerCountDownTimer(this, 0).also { it.start() }
    }

    private fun cancelViewNow() {
        viewNowTimer?.cancel()
        llViewNowOrCancel?.visibility = View.INVISIBLE
        isForeViewBackBlack(View.INVISIBLE)
    }

    private fun viewNow() {
        viewNowTimer?.cancel()
        viewNowTimer?.onFinish()
    }

    // endregion

    /** The picture as it is now, kept over the player while the source changes. */
    fun playingViewToImage(onShown: () -> Any?) {
        val bitmap = (textureView as? android.view.TextureView)?.bitmap
        if (bitmap == null) {
            onShown()
            return
        }
        val view = frameView ?: ImageView(context).also {
            it.scaleType = ImageView.ScaleType.FIT_CENTER
            textureViewContainer.addView(it, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            frameView = it
        }
        val ref = Ref.ObjectRef<Bitmap?>()
        ref.element = bitmap
        ParamInvoker(view, ref, onShown, 0).invoke()
        postDelayed(DetailPlayerActionRunnable(this, 5), 1000L)
    }

    /** The numbers of the playback so far, for the statistics overlay. */
    fun buildPlayerStatsSnapshot(): Map<String, Any?> {
        val exo = mediaInterface as? JZMediaExo
        val format = exo?.simpleExoPlayer?.videoFormat
        return linkedMapOf(
            "state" to state,
            "position" to getCurrentPositionWhenPlaying(),
            "duration" to duration,
            "resolution" to format?.let { "${it.width}x${it.height}" },
            "bitrate" to format?.bitrate,
            "fps" to exo?.fps,
        )
    }

    companion object {
        @JvmStatic
        fun calculateBufferingTime2(player: DetailPlayer, view: TextView): Any {
            player.changeClarity(player.changeSelectIndex)
            return Unit
        }

        @JvmStatic
        fun onTextViewAction1(player: DetailPlayer, view: TextView): Any {
            player.dismissControlViewOnUi()
            player.jzVideoListener?.onDismissTimer()
            return Unit
        }

        @JvmStatic
        fun onTextViewAction2(player: DetailPlayer, view: TextView): Any {
            player.dismissControlViewOnUi()
            player.jzVideoListener?.onSubtitleClick()
            return Unit
        }

        @JvmStatic
        fun onImageViewAction3(player: DetailPlayer, view: ImageView): Any {
            player.binding.ctNetBuffer.visibility = View.GONE
            return Unit
        }

        @JvmStatic
        fun onImageViewAction4(player: DetailPlayer, view: ImageView): Any {
            player.binding.ctStartTime.visibility = View.GONE
            return Unit
        }

        @JvmStatic
        fun onLayoutAction(player: DetailPlayer, view: ConstraintLayout): Any {
            player.clickBottomMovieRecommend()
            return Unit
        }

        @JvmStatic
        fun onImageViewAction6(player: DetailPlayer, view: ImageView): Any {
            player.binding.ctEndTime.visibility = View.GONE
            return Unit
        }

        @JvmStatic
        fun onImageViewAction7(player: DetailPlayer, view: ImageView): Any {
            player.viewModel.recommendStopped = true
            player.updateRecommendVisibility(false)
            player.binding.ctRecommendMovie.visibility = View.GONE
            return Unit
        }

        @JvmStatic
        fun onTextViewAction8(player: DetailPlayer, view: TextView): Any {
            player.dismissControlViewOnUi()
            player.jzVideoListener?.onPlayNext()
            return Unit
        }

        @JvmStatic
        fun initOnFullScreen2(player: DetailPlayer, view: ImageView): Any {
            view.visibility = View.GONE
            player.binding.ctMovie.visibility = View.GONE
            return Unit
        }

        /** A special point of the seek bar was reached or tapped: the player goes to its time. */
        @JvmStatic
        fun onSpecialPointAction(player: DetailPlayer, point: SpecialPointBean): Any {
            player.mediaInterface?.seekTo(point.timePoint * 1000L)
            return Unit
        }

        @JvmStatic
        fun onImageViewAction11(player: DetailPlayer, view: ImageView): Any {
            player.binding.ctVipPurchase.visibility = View.GONE
            return Unit
        }

        @JvmStatic
        fun markerSeekBarInit(player: DetailPlayer, view: ImageView): Any {
            view.visibility = View.GONE
            return Unit
        }

        @JvmStatic
        fun initPlayerMarkerSeekBar2(player: DetailPlayer, view: TextView): Any {
            player.dismissControlViewOnUi()
            player.jzVideoListener?.onNextEpisodeClick()
            return Unit
        }

        @JvmStatic
        fun onImageViewAction14(player: DetailPlayer, view: ImageView): Any {
            player.jzVideoListener?.onProgressUpdate(0L, true)
            return Unit
        }

        @JvmStatic
        fun skipEndingToNext(player: DetailPlayer, view: TextView): Any {
            player.binding.ctEndTime.visibility = View.GONE
            player.jzVideoListener?.onNextEpisodeClick()
            return Unit
        }

        @JvmStatic
        fun onImageViewAction16(player: DetailPlayer, view: ImageView): Any {
            player.binding.ctTimeEvent.visibility = View.GONE
            return Unit
        }

        /** The user answered the VIP time question; either way the question goes away. */
        @JvmStatic
        fun initVipTimeView2(player: DetailPlayer, accepted: Boolean): Any {
            player.binding.ctVipTime.visibility = View.GONE
            if (accepted) player.jzVideoListener?.onFavoriteClick()
            return Unit
        }

        @JvmStatic
        fun onImageViewAction18(player: DetailPlayer, view: ImageView): Any {
            player.setPreviewBottomAd(false, null)
            return Unit
        }

        /** The enhancement filters hand over the surface the video is to be drawn on. */
        @JvmStatic
        fun onSurfaceAction(player: DetailPlayer, surface: Surface): Any {
            player.mediaInterface?.setSurface(surface)
            return Unit
        }

        @JvmStatic
        fun applySurfaceTexture(player: DetailPlayer, texture: SurfaceTexture) = onSurfaceAction(player, Surface(texture))

        @JvmStatic
        fun enableFiltersMode2(player: DetailPlayer, surface: Surface) = onSurfaceAction(player, surface)

        @JvmStatic
        fun hideRecommendPanelNow(player: DetailPlayer) {
            player.binding.ctRecommendMovie.visibility = View.GONE
            player.findViewById<View>(R.id.llPlayerRecommendView)?.visibility = View.GONE
        }

        @JvmStatic
        fun runPostedTask1(player: DetailPlayer) {
            player.binding.ctStartTime.visibility = View.GONE
        }

        @JvmStatic
        fun runPostedTask2(player: DetailPlayer) {
            player.binding.ctEndTime.visibility = View.GONE
        }

        @JvmStatic
        fun runPostedTask8(player: DetailPlayer) {
            player.binding.ctVipTag.visibility = View.GONE
        }

        @JvmStatic
        fun onPlayingViewToImage(player: DetailPlayer) = player.playingViewToImage { Unit }

        @JvmStatic
        fun playingViewToImage2(player: DetailPlayer) {
            player.frameView?.visibility = View.VISIBLE
        }

        @JvmStatic
        fun playingViewToImageDelayed(player: DetailPlayer) {
            player.frameView?.visibility = View.GONE
        }

        @JvmStatic
        fun updateVipTimeView(player: DetailPlayer) {
            player.binding.ctVipTime.visibility = View.VISIBLE
        }

        @JvmStatic
        fun hideVipTimeView(player: DetailPlayer) {
            player.binding.ctVipTime.visibility = View.GONE
        }

        @JvmStatic
        fun showFirstVipTip(player: DetailPlayer) = player.updateVipTopToast()

        @JvmStatic
        fun onListItemClick0(player: DetailPlayer, list: List<*>, adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
            val bean = list[position] as? MovieResult.EpisodeBean ?: return
            player.clickEpRecommend(position, bean)
        }

        /** A recommended film was tapped: its film page opens. */
        @JvmStatic
        fun onListItemClick1(player: DetailPlayer, list: List<*>, adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
            val movie = list[position] as? MovieResult.MovieBean ?: return
            player.binding.ctRecommendMovie.visibility = View.GONE
            val intent = Intent(player.context, VideoContentActivity::class.java)
            intent.putExtra("film_id", movie.id ?: 0L)
            player.context.startActivity(intent)
        }

        @JvmStatic
        fun changeUrl2(player: DetailPlayer, source: JZDataSource, seek: Long): Any {
            player.changeUrl(source, seek)
            return Unit
        }

        @JvmStatic
        fun onDataSourceAction(player: DetailPlayer, source: JZDataSource, seek: Long): Any {
            player.setUp(source, player.screen)
            player.seekToInAdvance = seek
            player.startVideo()
            return Unit
        }

        /** The copied picture, or nothing when the copy failed, and then the pending work. */
        @JvmStatic
        fun handlePixelCopyResult(invoker: ParamInvoker, fallback: Function0<Any?>, copyResult: Int) {
            if (copyResult == android.view.PixelCopy.SUCCESS) invoker.invoke() else fallback.invoke()
        }

        @JvmStatic
        fun showCopiedFrame(view: ImageView, bitmap: Ref.ObjectRef<Bitmap?>, onShown: Function0<Any?>): Any? {
            view.setImageBitmap(bitmap.element)
            view.visibility = View.VISIBLE
            return onShown.invoke()
        }

        /** The bullet comments on screen go when the player starts over. */
        @JvmStatic
        fun resetPlayerState(player: DetailPlayer): Any {
            player.clearDanmaku(0)
            return Unit
        }

        /** The VIP layout shows for a film that members alone may watch. */
        @JvmStatic
        fun showVipLayout(movie: MovieResult.MovieBean?, player: DetailPlayer?, layout: ConstraintLayout?): Any {
            layout?.visibility = if (movie?.memberLevel == 1) View.VISIBLE else View.GONE
            return Unit
        }

        /** A special point's picture, when it has one, marks its place. */
        @JvmStatic
        fun showSpecialPointView(player: DetailPlayer?, point: SpecialPointBean?, view: ImageView?): Any {
            val url = point?.image
            if (player == null || view == null || url.isNullOrEmpty()) return Unit
            Glide.with(player.context).load(url).into(view)
            view.visibility = View.VISIBLE
            return Unit
        }

        /** The next season was chosen; with [play] its first episode plays. */
        @JvmStatic
        fun getNextSeasonEpisode(player: DetailPlayer?, season: MovieResult.SeasonBean?, play: Boolean?): Any {
            if (player != null && season != null && play != false) player.jzVideoListener?.onSeasonSelected(0, season)
            return Unit
        }

        @JvmStatic
        fun skipEndingToNext(player: DetailPlayer?, handled: Ref.BooleanRef?, view: TextView?): Any {
            if (player == null || view == null) return Unit
            handled?.element = true
            return skipEndingToNext(player, view)
        }

        @JvmStatic
        fun clickEpRecommend2(
            showWifiTip: Boolean, player: DetailPlayer, position: Int, item: MovieResult.EpisodeBean,
            season: MovieResult.SeasonBean, view: ConstraintLayout
        ): Any {
            player.clickEpRecommend(position, item, showWifiTip, season)
            return Unit
        }

        /** A tip layout was tapped away. */
        @JvmStatic
        fun handleConstraintLayout(layout: ConstraintLayout): Any {
            layout.visibility = View.GONE
            return Unit
        }

        @JvmStatic
        fun setVipPlayerViewFree(player: DetailPlayer, state: Any?): Any {
            player.setVipPlayerView()
            return Unit
        }

        /** While disabled, touches on the picture neither show the controls nor seek. */
        @JvmStatic
        fun setControlsEnabled(player: DetailPlayer, enabled: Boolean): Any {
            player.textureViewContainer.setOnTouchListener(if (enabled) player else null)
            player.textureViewContainer.setOnClickListener(if (enabled) player else null)
            return Unit
        }

        @JvmStatic
        fun runFreezeCallback(task: Function0<*>) {
            task.invoke()
        }
    }
}
