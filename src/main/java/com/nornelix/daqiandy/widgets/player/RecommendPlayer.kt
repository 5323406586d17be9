/*
 * Plays feed videos, clipping everything it draws to rounded corners, and reports playback to a
 * `PlayerEventHandler` that is cast to `AdDownloader`. `init` creates the helper and registers a
 * receiver. Attaching to a window registers it again only if it is gone, and detaching unregisters
 * it. Progress is forwarded only when the position moves, and completion is forwarded as 100.
 * `showWifiDialog` replaces the base prompt with a data-use notice and expects the listener's
 * `target` to be a `RecommendFragment`.
 */
package com.nornelix.daqiandy.widgets.player

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PaintFlagsDrawFilter
import android.graphics.Path
import android.graphics.RectF
import android.media.AudioManager
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import app.binding.RecommendVideoBinding
import app.logging2.AppHelper
import app.view.hooks.installSafeClick
import cn.jzvd.Jzvd
import com.nornelix.daqiandy.download.AdDownloader
import com.nornelix.daqiandy.ui.recommend.RecommendFragment
import com.nornelix.daqiandy.ui.web.FragmentRationaleHandler
import com.nornelix.daqiandy.utils.VolumeChangeHelper
import com.hugewaves.vidiwave.R
import format.NumberFormatter

class RecommendPlayer : BasePlayer {
    companion object {
        /**
         * Zero is both the default corner radius and, passed to `isForeViewBackBlack`,
         * `View.VISIBLE`, so the black fore view is shown.
         */
        private const val DEFAULT_STATE = 0

        /** The black fore view's visibility once playback goes on. */
        private const val PLAY_ACTION = View.INVISIBLE
    }

    /**
     * A uniform radius above zero overrides all four per-corner values in `dispatchDraw`;
     * invalidate redraws with the new clip.
     */
    fun setRadius(radius: Int) {
        this.radius = radius
        this.invalidate()
    }

    fun setLeftTopRadius(leftTopRadius: Int) {
        this.leftTopRadius = leftTopRadius
        this.invalidate()
    }

    fun setRightTopRadius(rightTopRadius: Int) {
        this.rightTopRadius = rightTopRadius
        this.invalidate()
    }

    fun setRightBottomRadius(rightBottomRadius: Int) {
        this.rightBottomRadius = rightBottomRadius
        this.invalidate()
    }

    fun setLeftBottomRadius(leftBottomRadius: Int) {
        this.leftBottomRadius = leftBottomRadius
        this.invalidate()
    }

    /**
     * The clip path is rebuilt from the measured size on every draw. With `radius` 0,
     * `leftTopRadius` 12 and the others 0, the array rounds only the top-left corner, since each
     * corner takes an x,y pair in clockwise order from top-left. With all values 0 the path is a
     * plain rectangle.
     */
    override fun dispatchDraw(canvas: Canvas) {
        val path = Path()
        if (radius > 0) {
            path.addRoundRect(
                RectF(
                    0f, 0f, measuredWidth.toFloat(),
                    measuredHeight.toFloat()
                ), radius.toFloat(), radius.toFloat(), Path.Direction.CW
            )
        } else {
            path.addRoundRect(
                RectF(0f, 0f, measuredWidth.toFloat(), measuredHeight.toFloat()), floatArrayOf(
                    leftTopRadius.toFloat(),
                    leftTopRadius.toFloat(),
                    rightTopRadius.toFloat(),
                    rightTopRadius.toFloat(),
                    rightBottomRadius.toFloat(),
                    rightBottomRadius.toFloat(),
                    leftBottomRadius.toFloat(),
                    leftBottomRadius.toFloat()
                ), Path.Direction.CW
            )
            // Anti-aliasing and bitmap filtering are switched on only in the per-corner branch,
            // not when a uniform radius is used.
            canvas.drawFilter = PaintFlagsDrawFilter(
                0,
                Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG
            )
        }
        // Clipping before super makes every child, video included, draw inside the rounded shape.
        canvas.clipPath(path)
        super.dispatchDraw(canvas)
    }

    //圆角角度
    private var radius = DEFAULT_STATE
    //左上角圆角角度
    private var leftTopRadius = DEFAULT_STATE

    //右上角圆角角度
    private var rightTopRadius = DEFAULT_STATE

    //右下角圆角角度
    private var rightBottomRadius = DEFAULT_STATE

    //左下角圆角角度
    private var leftBottomRadius = DEFAULT_STATE

    private var networkHelper: VolumeChangeHelper? = null
    var fvvBrandsVideoView: FilledVideoView? = null
    /**
     * Assigned in `initBind`; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var recommendPlayerBinding: RecommendVideoBinding

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {

    }

    override fun getLayoutId(): Int = R.layout.layout_recommend_video

    override fun init(context: Context?) {
        super.init(context)
        // A repeated `init` reuses the existing helper instead of creating a second one.
        if(networkHelper == null){
            networkHelper = VolumeChangeHelper(getContext())
        }
        networkHelper!!.registerReceiver(FragmentRationaleHandler(this))
        fvvBrandsVideoView = findViewById(R.id.fvvBrandsVideoView)
        findViewById<ImageView>(R.id.poster1)?.let {
            // A poster tap is forwarded to `listener.onClick`, and does nothing while no listener
            // is set.
            installSafeClick({
                listener?.onClick()
            }, it)
        }
    }

    // The receiver goes when the player leaves the window, so it keeps neither the player nor its
    // screen, and comes back when the feed puts the player in a row again.
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // `init` has already registered a receiver, so this registers only when the helper has
        // dropped it, which is the case after `onDetachedFromWindow`.
        if (networkHelper?.receiver == null) {
            networkHelper?.registerReceiver(FragmentRationaleHandler(this))
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        networkHelper?.unregisterReceiver()
    }

    override fun initBind() {
        recommendPlayerBinding = RecommendVideoBinding.inflate(LayoutInflater.from(context), this, true)
    }

    override fun onCompletion() {
        super.onCompletion()
        AppHelper.logInfoTagged("jzvdStdRv onProgress===onCompletion")
        // Completion is reported as 100 so the listener sees a finished bar; the listener must be
        // an `AdDownloader`.
        listener?.let { (it as AdDownloader).onProgressChanged(100) }
    }

    var lastPosition: Long = 0L
    override fun onProgress(progress: Int, position: Long, duration: Long) {
        super.onProgress(progress, position, duration)
        // Deduplicates callbacks: two calls at position 5000 report progress once, and the second
        // is ignored until the position changes.
        if(position != lastPosition) {
            listener?.let { (it as AdDownloader).onProgressChanged(progress) }
            lastPosition = position
        }
    }

    var listener: PlayerEventHandler? = null
    fun setOnProgressListener(listener: PlayerEventHandler?) {
        this.listener = listener
    }

    fun setMute(isMute: Boolean){
        AppHelper.logInfoTagged("setMute:$isMute")
        // `adjustStreamVolume` on STREAM_MUSIC mutes or unmutes the device's whole music stream,
        // not only this player; flag 0 shows no volume UI.
        val mAudioManager =  context?.getSystemService(Context.AUDIO_SERVICE) as? AudioManager
        if(isMute){
            mAudioManager?.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_MUTE, 0)
        }else{
            mAudioManager?.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_UNMUTE, 0)
        }
    }

    /**
     * When set, the prompt shows this size highlighted. When null, a generic data-use message is
     * shown.
     */
    var videoSize: Long ?= null
    override fun showWifiDialog() {
        AppHelper.logInfoTagged("showWifiDialog")
        llCenterInfoLayout?.visibility = View.VISIBLE
        isForeViewBackBlack(DEFAULT_STATE)
        // The listener must be an `AdDownloader` whose `target` is a `RecommendFragment`; the
        // fragment's `isPaused` is cleared here.
        listener?.run {
            getCurrentPositionWhenPlaying()
            ((this as AdDownloader).target as RecommendFragment).viewModel.isPaused = false
            Jzvd.goOnPlayOnPause()
        }
        tvInfoTitle?.setTextSize(TypedValue.COMPLEX_UNIT_SP,16f)

        videoSize?.let { consume ->
            val style = SpannableStringBuilder()
            style.append(resources.getString(R.string.player_view_state_consume_flow1))
            // `start` and `end` bracket only the formatted size, so the color span covers the
            // number and neither of the surrounding strings.
            val start = style.length
            style.append(NumberFormatter.formatSize(consume))
            val end = style.length
            style.append(resources.getString(R.string.player_view_state_consume_flow2))
            val color = resources.getColor(R.color.yellow_nav_text_selected)
            // With EXCLUSIVE_EXCLUSIVE, text inserted at either edge of the span is not colored.
            style.setSpan(ForegroundColorSpan(color), start, end, SpannableStringBuilder.SPAN_EXCLUSIVE_EXCLUSIVE)
            tvInfoTitle?.text = style
        } ?: run{
            tvInfoTitle?.text = resources.getString(R.string.player_view_state_consume_flow)
        }
        tvInfoSubTitle?.visibility = View.VISIBLE
        tvInfoSubTitle?.text = resources.getString(R.string.player_view_state_consume_subtitle)
        tvReplayBtn?.text = resources.getString(R.string.player_view_now)
        tvReplayBtn?.setBackgroundResource(R.mipmap.ic_replay_bg)
        tvReplayBtn?.setTextColor(resources.getColor(R.color.yellow_nav_text_selected))
        tvReplayBtn?.let {
            // The prompt's button hides the fore view by passing `PLAY_ACTION` (INVISIBLE) and
            // then asks the listener to resume.
            installSafeClick({
                isForeViewBackBlack(
                    PLAY_ACTION
                )
                listener?.clickResume()
            }, it)
        }
    }
}
