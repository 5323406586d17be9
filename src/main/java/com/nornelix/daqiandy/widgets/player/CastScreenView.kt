/*
 * Builds the cast-control panel and keeps it in step with remote playback. init inflates a
 * portrait or landscape layout and wires its buttons and seek bar back to this view. Progress
 * arrives through updateProgress in milliseconds. Seek actions turn the seek-bar position into
 * seconds, pass it to seekController and then post a CastScreenEvent. Player-level actions go
 * through callback, which must be a CastScreenCallbackImpl whose player is a NormalPlayer. Title,
 * progress, URL and visibilities are kept in fields so inflateLayout can reapply them to freshly
 * found views, and play state lives in the companion so every instance shares it.
 */
package com.nornelix.daqiandy.widgets.player

import android.content.Context
import android.content.res.Configuration
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.SeekBar
import android.widget.TextView
import androidx.annotation.LayoutRes
import androidx.constraintlayout.widget.ConstraintLayout
import castcallback.CastScreenCallbackImpl
import cn.jzvd.JZUtils
import com.nornelix.daqiandy.bean.CastScreenDeviceBean
import com.nornelix.daqiandy.ui.filmdetail.fragment.UiTaskRunnable
import com.nornelix.daqiandy.ui.homepage.TaskRunnable
import com.nornelix.daqiandy.ui.web.TaggedHolder
import com.nornelix.daqiandy.utils.EventBusUtils
import com.hugewaves.vidiwave.R
import event.CastScreenEvent

class CastScreenView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null): ConstraintLayout(context, attrs), View.OnClickListener, SeekBar.OnSeekBarChangeListener {

    companion object {
        /**
         * Shared by all instances. A value of 1 shows the pause icon and any other value shows the
         * play icon; inflateLayout restores it onto each new layout.
         */
        var playState = 0
    }

    var device: CastScreenDeviceBean? = null

    var callback: PlayerCallback? = null

    /**
     * Duration and position are in milliseconds, the unit JZUtils.stringForTime formats and that
     * the seek handlers divide by 1000 to get seconds.
     */
    var duration: Long = 0
    var position: Long = 0
    /**
     * Kept so inflateLayout can post the last non-blank URL again after re-inflation.
     */
    private var castUrl: String? = null

    @JvmField
    var currentView: TextView? = null
    private var totalView: TextView? = null
    private var tipTimeView: TextView? = null
    @JvmField
    var seekBar: SeekBar? = null
    var titleView: TextView? = null
    var deviceNameView: TextView? = null
    private var startView: ImageView? = null
    private var quickRetreatView: ImageView? = null
    private var fastForwardView: ImageView? = null
    private var playNextView: TextView? = null
    private var selectPartView: View? = null

    var tracking = false

    var title: CharSequence? = null
    /**
     * A null assignment is ignored, so the last non-null value survives. inflateLayout assigns the
     * property to itself to push the stored value onto the newly found view.
     */
    var playNextVisibility: Int? = null
        set(value) {
            if (value != null) {
                playNextView?.visibility = value
                field = value
            }
        }

    var selectPartVisibility: Int? = null
        set(value) {
            if (value != null) {
                selectPartView?.visibility = value
                field = value
            }
        }

    private val seekController = TaggedHolder(this, 3)

    /**
     * A null or blank URL leaves the previously stored URL untouched. The task is queued on the
     * view's message queue rather than run inline.
     */
    fun loadCastUrl(url: String?) {
        if (url.isNullOrBlank()) {
            return
        }
        castUrl = url
        post(TaskRunnable(this, url, 21))
    }

    /**
     * The seek bar works on a 0–100 scale with integer division: duration 200000 and position
     * 50000 give progress 25. A zero or negative duration leaves the bar where it was.
     */
    fun updateProgress(duration: Long, position: Long) {
        this.duration = duration
        this.position = position
        val positionText = JZUtils.stringForTime(position)
        currentView?.text = positionText
        totalView?.text = JZUtils.stringForTime(duration)
        tipTimeView?.text = positionText
        if (duration > 0) {
            seekBar?.progress = (100 * position / duration).toInt()
        }
    }

    /**
     * Branches that reach the player cast callback to CastScreenCallbackImpl and its player to
     * NormalPlayer, so any other callback type throws ClassCastException.
     */
    override fun onClick(v: View?) {
        when(v?.id) {
            R.id.back_cast -> {
                callback?.let {
                    ((it as CastScreenCallbackImpl).player as NormalPlayer).clickBack()
                }
            }
            R.id.tvChangeDevice -> {
                callback?.let {
                    ((it as CastScreenCallbackImpl).player as NormalPlayer).jzVideoListener?.onPlayerReset()
                }
            }
            R.id.tvChangeDefinition -> {
                callback?.let {
                    ((it as CastScreenCallbackImpl).player as NormalPlayer).jzVideoListener?.onLoadingChanged(false)
                }
            }
            R.id.tvCastScreenQuit -> {
                // Position is captured first so the final seek uses the last progress this view
                // received. The order is: leave cast mode, post the event, hide the cast overlay,
                // start a preloaded video in full screen, then seek.
                val castCallback = callback ?: return
                val value = position
                val player = (castCallback as CastScreenCallbackImpl).player as NormalPlayer
                player.isCastScreen = false
                EventBusUtils.post(CastScreenEvent(5))
                val visibility = View.GONE
                player.castScreenStubBinding?.castScreen?.visibility = visibility
                // screen 1: full screen
                if (player.screen == 1 && player.preloading) {
                    player.startVideoAfterPreloading()
                }
                player.jzVideoListener?.onSeekTo(value)
            }
            R.id.tvChangeCollection -> {
                callback?.let {
                    ((it as CastScreenCallbackImpl).player as NormalPlayer).jzVideoListener?.onPlayNext()
                }
            }
            R.id.fullscreen -> {
                callback?.let {
                    ((it as CastScreenCallbackImpl).player as NormalPlayer).gotoFullscreen()
                }
            }
            R.id.start -> {
                // Toggles the shared state between 0 and 1, swapping the icon before the event is
                // posted.
                if (playState == 0) {
                    updatePlayState(1)
                    EventBusUtils.post(CastScreenEvent(4))
                }else {
                    updatePlayState(0)
                    EventBusUtils.post(CastScreenEvent(3))
                }
            }
            R.id.quick_retreat -> {
                // With no seek bar or a non-positive duration there is nothing to seek against.
                if (seekBar == null || duration <= 0) {
                    return
                }
                // The target in seconds comes from the seek bar, not from position. For example,
                // 200000 ms at progress 25 gives 50 s, and minus 10 gives 40; any result below
                // zero is clamped to 0.
                val value = ((duration * seekBar!!.progress / 100) / 1000).toLong() - 10
                seekController.onCastProgress(duration / 1000, if (value >= 0) {
                    value
                }else {
                    0
                })
                EventBusUtils.post(CastScreenEvent(6))
            }
            R.id.fast_forward -> {
                if (seekBar == null || duration <= 0) {
                    return
                }
                // Same computation plus 10 seconds; the sum is passed without clamping.
                val value = ((duration * seekBar!!.progress / 100) / 1000).toLong() + 10
                seekController.onCastProgress(duration / 1000, value)
                EventBusUtils.post(CastScreenEvent(6))
            }
            R.id.ivPlayNext -> {
                // The replay callback runs before the current device is selected again.
                callback?.also {
                    val player = (it as CastScreenCallbackImpl).player as NormalPlayer
                    player.jzVideoListener?.onReplayClick()
                    player.jzVideoListener?.onCastDeviceSelected(device)
                }
            }
        }
    }

    /**
     * Only user drags update the label. For example, progress 25 on a 200000 ms video shows the
     * text for 50000 ms, and the tip follows the thumb.
     */
    override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
        if (fromUser && seekBar != null) {
            currentView?.text = JZUtils.stringForTime(progress * duration / 100)
            updateTipPosition()
        }
    }

    override fun onStartTrackingTouch(seekBar: SeekBar?) {
        tracking = true
        tipTimeView?.visibility = View.VISIBLE
        updateTipPosition()
    }

    override fun onStopTrackingTouch(seekBar: SeekBar?) {
        // The released position goes out in seconds: progress 25 of 200000 ms is 50000 ms, or 50
        // s. tracking is false only while onCastProgress runs and is left true afterwards, and a
        // UiTaskRunnable is queued to run 2 s later.
        postDelayed(UiTaskRunnable(this, 21), 2000)
        tipTimeView?.visibility = View.INVISIBLE
        val value = (seekBar?.progress?:0) * duration / 100
        val seconds = value / 1000
        tracking = false
        seekController.onCastProgress(duration / 1000, seconds)
        tracking = true
        EventBusUtils.post(CastScreenEvent(6))
    }

    /**
     * Every lookup and listener call is null-safe, so a layout without one of these ids just skips
     * that control. The last steps reapply stored state, which lets a later call after
     * removeAllViews rebind everything.
     */
    fun inflateLayout(@LayoutRes layoutRes: Int) {
        setLayerType(View.LAYER_TYPE_SOFTWARE, null)
        LayoutInflater.from(context).inflate(layoutRes, this, true)
        currentView = findViewById(R.id.current)
        totalView = findViewById(R.id.total)
        seekBar = findViewById(R.id.bottom_seek_progress)
        tipTimeView = findViewById(R.id.tvCurrentTip)
        titleView = findViewById(R.id.title)
        deviceNameView = findViewById(R.id.tvDeviceName)
        startView = findViewById(R.id.start)
        quickRetreatView = findViewById(R.id.quick_retreat)
        fastForwardView = findViewById(R.id.fast_forward)
        playNextView = findViewById(R.id.ivPlayNext)
        selectPartView = findViewById(R.id.tvChangeCollection)
        findViewById<View?>(R.id.back_cast)?.setOnClickListener(this)
        findViewById<View?>(R.id.tvChangeDevice)?.setOnClickListener(this)
        findViewById<View?>(R.id.tvChangeDefinition)?.setOnClickListener(this)
        findViewById<View?>(R.id.tvCastScreenQuit)?.setOnClickListener(this)
        findViewById<View?>(R.id.fullscreen)?.setOnClickListener(this)
        startView?.setOnClickListener(this)
        quickRetreatView?.setOnClickListener(this)
        fastForwardView?.setOnClickListener(this)
        selectPartView?.setOnClickListener(this)
        playNextView?.setOnClickListener(this)
        seekBar?.setOnSeekBarChangeListener(this)
        titleView?.text = title
        updateProgress(duration, position)
        updatePlayState(playState)
        loadCastUrl(castUrl)
        playNextVisibility = playNextVisibility
        selectPartVisibility = selectPartVisibility
    }

    init {
        val configuration = resources?.configuration
        // Orientation at construction picks the layout, and a null configuration falls back to
        // portrait. removeAllViews comes before inflating so layouts never stack.
        if (null != configuration && configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            removeAllViews()
            inflateLayout(R.layout.layout_cast_screen_land)
        }else {
            removeAllViews()
            inflateLayout(R.layout.layout_cast_screen)
        }
    }


    fun updateTipPosition() {
        if (seekBar == null || tipTimeView == null) {
            return
        }
        // Centres the tip over the thumb within the padded track. With width 500, paddings 20 and
        // 20 and x 0, progress 25 of max 100 gives 115 + 20 = 135, minus half of a 40 px tip gives
        // 115.
        val paddingLeft = seekBar!!.paddingStart
        val paddingRight = seekBar!!.paddingEnd
        val seekWidth = seekBar!!.width - paddingLeft - paddingRight
        val seekLeft = seekBar!!.x + paddingLeft
        tipTimeView!!.x = seekBar!!.progress.toFloat() * seekWidth / seekBar!!.max + seekLeft - tipTimeView!!.width / 2.0f
        tipTimeView!!.text = currentView?.text
    }

    fun setStateText(text: String) {
        deviceNameView?.text = text
    }

    /**
     * Writes the companion state, so every instance sees the new value.
     */
    fun updatePlayState(state: Int) {
        playState = state
        if (state == 1) {
            startView?.setImageResource(R.drawable.ic_player_center_pause)
        } else {
            startView?.setImageResource(R.drawable.ic_player_center_play)
        }
    }
}
