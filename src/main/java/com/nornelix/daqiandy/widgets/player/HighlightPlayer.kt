/*
 * A video player view for short highlight clips that extends BasePlayer. It swaps between a
 * normal-screen and a full-screen bottom bar, and shows a centre info panel with one button for
 * the finished, error and no-wifi states. It also sends paired play and stop records through
 * DataPlatformManager. onStatePlaying opens a record and sets reportEnabled. Pause, completion and
 * reset close it, and each screen switch closes the record for the old mode and opens one for the
 * new. Each record casts jzVideoListener to TitbitSeekHandler to read the movie and titbit, so a
 * listener of another type throws there.
 */
package com.nornelix.daqiandy.widgets.player

import app.adapter.TitbitSeekHandler
import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.nornelix.daqiandy.dataplatform.DataPlatformManager
import com.hugewaves.vidiwave.R
import app.binding.HighlightPlayerBinding
import strings.StringUtils
import app.util3.AppHelper
import app.view.hooks.installSafeClick
import app.view.hooks.setSafeClickListener

class HighlightPlayer : BasePlayer {
    /**
     * Assigned in initBind; setScreenNormal and setScreenFullscreen toggle its two bottom layouts.
     */
    lateinit var bind: HighlightPlayerBinding
    /**
     * Besides supplying record data, it receives onSeek from the replay button and
     * checkUrlIfNeeded, and onNoWifiPlay from the no-wifi overlay.
     */
    var jzVideoListener: PlayerOptions? = null

    // true once a play record has been sent and its matching stop record is still due
    private var reportEnabled = false

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null) : super(context, attrs)

    override fun getLayoutId() = R.layout.layout_highlight_player

    override fun initBind() {
        // Inflates with attachToParent true, so the binding's views become children of this
        // player.
        bind = HighlightPlayerBinding.inflate(LayoutInflater.from(context), this, true)
    }

    override fun init(context: Context?) {
        super.init(context)
        // Routes replay-button taps into onClick.
        tvReplayBtn?.setSafeClickListener(this)
    }

    /**
     * Any base-class visibility change also hides the centre info panel, by passing GONE as
     * infoLayout.
     */
    override fun setAllControlsVisiblity(
        topCon: Int, bottomProgress: Int, topProgress: Int,
        bottomCon: Int, startBtn: Int, loadingPro: Int, thumbImg: Int,
    ) {
        applyControlVisibility(
            topCon, bottomProgress, topProgress,
            bottomCon, startBtn, loadingPro, thumbImg, View.GONE
        )
    }

    /**
     * Passes the first seven values to the base class, but forces the top container to INVISIBLE
     * in normal screen (screen 0). infoLayout drives the centre info panel. Example:
     * changeUiToComplete passes (0,4,4,4,4,4,4,0), that is VISIBLE, then INVISIBLE six times, then
     * VISIBLE. So the top bar shows only in full screen, the other controls hide, and the panel
     * shows.
     */
    fun applyControlVisibility(
        topCon: Int, bottomProgress: Int, topProgress: Int,
        bottomCon: Int, startBtn: Int, loadingPro: Int, thumbImg: Int,
        infoLayout: Int,
    ) {

        super.setAllControlsVisiblity(
            if (screen == 0) View.INVISIBLE else topCon,
            bottomProgress,
            topProgress,
            bottomCon,
            startBtn,
            loadingPro,
            thumbImg
        )

        llCenterInfoLayout?.apply {
            visibility = infoLayout
        }

        isForeViewBackBlack(infoLayout)

        // While the panel is visible, the video surface stops taking clicks and touches so taps
        // reach the panel's button; otherwise this view handles them again.
        if (infoLayout == View.VISIBLE) {
            textureViewContainer?.setOnClickListener(null)
            textureViewContainer?.setOnTouchListener(null)
        } else {
            textureViewContainer?.setOnClickListener(this)
            textureViewContainer?.setOnTouchListener(this)
        }
    }

    override fun setScreenNormal() {
        // Screen value 0 means normal; the click handler, applyControlVisibility and the record
        // mode all test it.
        screen = 0
        topContainer?.visibility = View.INVISIBLE
        topContainer.setPadding(0, AppHelper.dpToPx(12f).toInt(), 0, 0)

        titleTextView.visibility = View.GONE

        val layoutParams = tvReplayBtn?.layoutParams
        // Only LinearLayout params get the new top margin; any other params type is left
        // unchanged.
        val replayLp = if (layoutParams is LinearLayout.LayoutParams) {
            layoutParams
        } else {
            null
        }

        replayLp?.topMargin = AppHelper.dpToPx(20f).toInt()
        replayLp?.let { tvReplayBtn?.layoutParams = it }

        fullscreenButton.visibility = View.VISIBLE

        // State 5 is the one updateStartImage shows the pause icon for; only then does the thin
        // bottom progress bar come back.
        if (state == 5) {
            bottomProgressBar?.visibility = View.VISIBLE
        }

        // The auto-hide timer is skipped while the info panel is showing, so the panel stays up.
        if (llCenterInfoLayout?.visibility != View.VISIBLE) {
            startDismissControlViewTimer()
        }
        bind.bottomNormalScreenLayout.visibility = View.VISIBLE
        bind.bottomFullScreenLayout.visibility = View.GONE
        // With a record open, it closes the full-screen record (mode 1) and opens a normal-screen
        // one (mode 2). Then each record covers a single screen mode.
        if (reportEnabled) {
            jzVideoListener?.let {
                val data = (it as TitbitSeekHandler).titbit
                val manager = DataPlatformManager.getInstance()
                manager.uploadFilmRecord(
                    7,
                    false,
                    (jzVideoListener as TitbitSeekHandler).movieId,
                    data.id,
                    1,
                    data.name
                )
                DataPlatformManager.getInstance().uploadFilmRecord(
                    7,
                    true,
                    (jzVideoListener as TitbitSeekHandler).movieId,
                    data.id,
                    2,
                    data.name
                )
            }
        }
    }

    override fun setScreenFullscreen() {
        // Screen value 1 means full screen, and the records use mode 1 for it.
        screen = 1
        topContainer?.visibility = View.VISIBLE
        topContainer.setPadding(0, AppHelper.dpToPx(19f).toInt(), 0, 0)
        titleTextView.visibility = View.VISIBLE

        val layoutParams = tvReplayBtn?.layoutParams
        val replayLp = if (layoutParams is LinearLayout.LayoutParams) {
            layoutParams
        } else {
            null
        }

        replayLp?.topMargin = AppHelper.dpToPx(25f).toInt()
        replayLp?.let { tvReplayBtn?.layoutParams = it }


        fullscreenButton.visibility = View.GONE
        bottomProgressBar?.visibility = View.GONE
        changeUiToPlayingShow()
        startDismissControlViewTimer()
        // A null objects array is replaced by a one-element array; an existing array is kept.
        if (jzDataSource?.objects == null) {
            jzDataSource?.objects = arrayOf<Any>(1)
        }
        bind.bottomNormalScreenLayout.visibility = View.GONE
        bind.bottomFullScreenLayout.visibility = View.VISIBLE
        // Mirror of setScreenNormal: it closes the normal-screen record (mode 2) and opens a
        // full-screen one (mode 1).
        if (reportEnabled) {
            jzVideoListener?.let {
                val data = (it as TitbitSeekHandler).titbit
                DataPlatformManager.getInstance().uploadFilmRecord(
                    7,
                    false,
                    (jzVideoListener as TitbitSeekHandler).movieId,
                    data.id,
                    2,
                    data.name
                )
                DataPlatformManager.getInstance().uploadFilmRecord(
                    7,
                    true,
                    (jzVideoListener as TitbitSeekHandler).movieId,
                    data.id,
                    1,
                    data.name
                )
            }
        }
    }

    /**
     * The base preparing UI is skipped while preloading. An open flag is dropped here without
     * sending a stop record.
     */
    override fun onStatePreparing() {
        if (!preloading) {
            super.onStatePreparing()
        }
        if (reportEnabled) {
            reportEnabled = false
        }
    }

    /**
     * The flag makes this send at most one open record until something clears it. The mode comes
     * from handler.player.screen: 1 gives mode 1, any other value gives mode 2. The flag is set
     * even when jzVideoListener is null, in which case nothing is sent.
     */
    override fun onStatePlaying() {
        super.onStatePlaying()
        if (!reportEnabled) {
            jzVideoListener?.let {
                val handler = it as TitbitSeekHandler
                val data = handler.titbit
                DataPlatformManager.getInstance().uploadFilmRecord(
                    7,
                    true,
                    (jzVideoListener as TitbitSeekHandler).movieId,
                    data.id,
                    if (handler.player.screen == 1) 1 else 2,
                    data.name
                )
            }
            reportEnabled = true
        }
    }

    /**
     * Pausing closes the open record with the current mode and clears the flag, so resuming sends
     * a fresh open record.
     */
    override fun onStatePause() {
        super.onStatePause()
        if (reportEnabled) {
            jzVideoListener?.let {
                val handler = it as TitbitSeekHandler
                val data = handler.titbit
                DataPlatformManager.getInstance().uploadFilmRecord(
                    7,
                    false,
                    (jzVideoListener as TitbitSeekHandler).movieId,
                    data.id,
                    if (handler.player.screen != 1) 2 else 1,
                    data.name
                )

            }
            reportEnabled = false
        }
    }

    /**
     * Returning to the normal state clears the flag without a stop record; reset relies on this
     * and sends that record itself.
     */
    override fun onStateNormal() {
        super.onStateNormal()
        if (reportEnabled) {
            reportEnabled = false
        }
    }

    /**
     * Clears the flag without sending a stop record.
     */
    override fun onStatePreparingPlaying() {
        super.onStatePreparingPlaying()
        if (reportEnabled) {
            reportEnabled = false
        }
    }

    /**
     * Clears the flag without sending a stop record.
     */
    override fun onStatePreparingChangeUrl() {
        super.onStatePreparingChangeUrl()
        if (reportEnabled) {
            reportEnabled = false
        }
    }

    /**
     * Reaching the end closes the open record before the flag is cleared.
     */
    override fun onStateAutoComplete() {
        super.onStateAutoComplete()
        if (reportEnabled) {
            jzVideoListener?.let {
                val handler = it as TitbitSeekHandler
                val data = handler.titbit
                DataPlatformManager.getInstance().uploadFilmRecord(
                    7,
                    false,
                    (jzVideoListener as TitbitSeekHandler).movieId,
                    data.id,
                    if (handler.player.screen != 1) 2 else 1,
                    data.name
                )
            }
            reportEnabled = false
        }
    }

    /**
     * An error clears the flag without sending a stop record.
     */
    override fun onStateError() {
        super.onStateError()
        if (reportEnabled) {
            reportEnabled = false
        }
    }


    override fun reset() {
        // super.reset() runs onStateNormal, which clears the flag; read it first.
        val recordOpen = reportEnabled
        super.reset()
        // Sends the stop record using the flag value read before super.reset cleared it.
        if (recordOpen) {
            jzVideoListener?.let {
                val handler = it as TitbitSeekHandler
                val data = handler.titbit
                run {
                    DataPlatformManager.getInstance().uploadFilmRecord(
                        7,
                        false,
                        (jzVideoListener as TitbitSeekHandler).movieId,
                        data.id,
                        if (handler.player.screen != 1) 2 else 1,
                        data.name
                    )
                }
            }
        }
    }

    /**
     * Returns false, meaning nothing more is needed, only when the source has URLs and currentUrl
     * is a non-blank String. In every other case it asks the listener to seek to 0 and returns
     * true. For example, a currentUrl that is not a String casts to null and leads to onSeek(0L).
     */
    override fun checkUrlIfNeeded(): Boolean {
        if (!jzDataSource?.urlsMap.isNullOrEmpty() && jzDataSource.currentUrl != null) {
            val url = jzDataSource.currentUrl as? String
            if (url != null && !StringUtils.isBlank(url)) {
                return false
            }
        }
        jzVideoListener?.onSeek(0L)
        return true
    }

    override fun dismissControlViewOnUi() {
        super.dismissControlViewOnUi()
        // In states 0, 7 and 8 the panel is left as it is. In any other state the panel is hidden
        // and the surface takes taps again.
        if (state != 0
            && state != 8
            && state != 7
        ) {
            llCenterInfoLayout?.apply {
                visibility = View.INVISIBLE
            }
            isForeViewBackBlack(View.INVISIBLE)

            textureViewContainer?.setOnClickListener(this)
            textureViewContainer?.setOnTouchListener(this)
        }
    }

    /**
     * Builds the error layout first, then replaces its texts and button action with the no-wifi
     * ones.
     */
    override fun showWifiDialog() {
        changeUiToError()
        updateStateOverlay(DownloadCoroutine.NO_WIFI)
    }

    override fun updateStartImage() {
        // State 5 shows the pause icon; every other state shows the start icon.
        when (state) {
            5 -> {
                startButton.setImageResource(R.drawable.ic_highlight_player_pause)
            }

            else -> {
                startButton.setImageResource(R.drawable.ic_highlight_player_start)
            }
        }
    }

    override fun changeUiToComplete() {
        updateStartImage()
        applyControlVisibility(0, 4, 4, 4, 4, 4, 4, 0)
        // A full-screen player drops back to normal screen so the finished panel shows in the
        // normal layout.
        if (screen == 1) {
            gotoNormalScreen()
        }
        updateStateOverlay(DownloadCoroutine.TRY_FINISHED)
    }

    override fun changeUiToError() {
        super.changeUiToError()
        // The auto-hide timer is cancelled so the error panel stays visible.
        cancelDismissControlViewTimer()
        // Both screen branches do the same thing; any other screen value skips the control update
        // but still sets the error texts.
        when (screen) {
            0 -> {
                updateStartImage()
                applyControlVisibility(0, 4, 4, 4, 4, 4, 4, 0)
            }

            1 -> {
                updateStartImage()
                applyControlVisibility(0, 4, 4, 4, 4, 4, 4, 0)
            }
        }
        updateStateOverlay(DownloadCoroutine.ERROR)
    }


    override fun onClick(v: View) {
        super.onClick(v)
        when (v.id) {
            R.id.fullscreen -> {
                // In state 7 the fullscreen button does nothing; otherwise it toggles between full
                // screen and normal.
                if (state != 7) {
                    if (screen == 1) {
                        clickBack()
                    } else {
                        gotoFullscreen()
                    }
                }
            }

            R.id.tvReplayBtn -> {
                // In state 7 the replay button starts from 0; otherwise it seeks to the current
                // playing position, which reloads at the same point.
                if (state == 7) {
                    jzVideoListener?.onSeek(0L)
                } else {
                    jzVideoListener?.onSeek(getCurrentPositionWhenPlaying())
                }
            }

            R.id.back -> {
                clickBack()
            }
        }
    }

    /**
     * The parameter state shadows the player's state field, so inside this method it means the
     * overlay kind. DownloadCoroutine values other than the three handled leave the panel
     * unchanged.
     */
    fun updateStateOverlay(state: DownloadCoroutine) {
        when (state) {
            DownloadCoroutine.ERROR -> {
                tvInfoTitle?.setTextSize(
                    TypedValue.COMPLEX_UNIT_SP,
                    14f
                )
                tvInfoTitle
                    ?.setText(resources.getString(R.string.player_view_state_net_error))
                tvInfoSubTitle?.visibility = View.GONE
                tvReplayBtn?.text = resources.getString(R.string.player_view_refresh)
                // Sets the button's click back to onClick after a no-wifi overlay installed its
                // own handler.
                tvReplayBtn?.setSafeClickListener(this)
                tvReplayBtn?.setBackgroundResource(R.mipmap.ic_replay_bg)
                tvReplayBtn?.setTextColor(
                    resources.getColor(R.color.yellow_nav_text_selected)
                )
            }

            DownloadCoroutine.NO_WIFI -> {
                tvInfoTitle?.setTextSize(
                    TypedValue.COMPLEX_UNIT_SP,
                    16f
                )
                tvInfoTitle
                    ?.setText(resources.getString(R.string.player_view_state_consume_flow))

                tvInfoSubTitle?.visibility = View.VISIBLE
                tvInfoSubTitle?.setText(resources.getString(R.string.player_view_state_consume_subtitle))

                tvReplayBtn?.text = resources.getString(R.string.player_view_now)
                tvReplayBtn?.setBackgroundResource(R.mipmap.ic_replay_bg)
                tvReplayBtn?.setTextColor(
                    resources.getColor(R.color.yellow_nav_text_selected)
                )
                // Here the button calls onNoWifiPlay on the listener instead of going through
                // onClick.
                tvReplayBtn?.let {
                    installSafeClick({
                        jzVideoListener?.onNoWifiPlay()
                    }, it)
                }
            }

            DownloadCoroutine.TRY_FINISHED -> {
                tvInfoTitle?.setTextSize(
                    TypedValue.COMPLEX_UNIT_SP,
                    14f
                )
                tvInfoTitle?.setText(resources.getString(R.string.player_view_state_finished))
                tvInfoSubTitle?.visibility = View.GONE
                tvReplayBtn?.text = resources.getString(R.string.player_replay)
                // Sets the button's click back to onClick, as in the error case.
                tvReplayBtn?.setSafeClickListener(this)
                tvReplayBtn?.setBackgroundResource(R.mipmap.ic_replay_bg)
                tvReplayBtn?.setTextColor(
                    resources.getColor(R.color.yellow_nav_text_selected)
                )
            }
        }
    }

    companion object {
        const val DEFAULT_STATE = 0
    }
}
