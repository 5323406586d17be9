/*
 * Extends NormalPlayer with a front overlay that offers replay on one screen value and a view-now
 * prompt with a countdown on the other. init inflates the overlay and routes its clicks to
 * onClick. There, replay acts only in state 7, and the prompt actions cancel the countdown timer.
 * The overlay is shown on auto-complete and hidden on playing, both through
 * updateControlsVisibility, which branches on screen. setNextVisible can switch the prompt off,
 * and createNoWifiText builds the data warning from playInfo.
 */
package com.nornelix.daqiandy.widgets.player

import android.content.Context
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import app.view.hooks.setSafeClick
import app.view.hooks.installSafeClick
import app.view.hooks.setSafeClickListener
import com.nornelix.daqiandy.bean.PlayInfo
import com.nornelix.daqiandy.ui.ads.TaskCountDownTimer
import com.nornelix.daqiandy.ui.vip.LambdaDispatcher
import com.hugewaves.vidiwave.R
import app.binding.VideoPlayerFrontViewBinding
import format.NumberFormatter

class VideoPlayer @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    NormalPlayer(
        context, attrs
    ) {
    /**
     * Bound in init; reading it before that throws, because it is lateinit.
     */
    lateinit var videoPlayerFortViewBinding: VideoPlayerFrontViewBinding
    var playInfo: PlayInfo? = null
    /**
     * At most one timer is kept: each restart cancels the previous one before creating a new one.
     */
    private var adCountDownTimer: TaskCountDownTimer? = null
    /**
     * setNextVisible(true) clears this and nothing in this class sets it back, so from then on the
     * prompt views and the countdown stay off.
     */
    private var nextEnabled = true

    override fun init(context: Context?) {
        super.init(context)
        videoPlayerFortViewBinding = VideoPlayerFrontViewBinding.inflate(LayoutInflater.from(context), this, true)

        videoPlayerFortViewBinding.replayLayout.setSafeClickListener(this)
        videoPlayerFortViewBinding.replayIcon.setSafeClickListener(this)
        videoPlayerFortViewBinding.cancelViewNowText.setSafeClickListener(this)
        videoPlayerFortViewBinding.viewNowLayout.setSafeClickListener(this)
    }

    override fun onClick(v: View) {
        super.onClick(v)

        when (v.id) {
            R.id.llReplay -> {
                // Replay acts only in state 7: it hides the overlay and reports progress 0 with
                // true to the listener.
                if (state == 7) {
                    updateControlsVisibility(View.INVISIBLE)
                    if (jzVideoListener != null) {
                        jzVideoListener?.onProgressUpdate(0, true)
                    }
                }
            }

            R.id.tvReplayText, R.id.ivReplayBtn -> {
                if (state == 7) {
                    updateControlsVisibility(View.INVISIBLE)
                    if (jzVideoListener != null) {
                        jzVideoListener?.onProgressUpdate(0, true)
                    }
                    adCountDownTimer?.cancel()
                }
            }

            // Cancelling hides both prompt views and stops the countdown, but leaves
            // viewNowOrCancelLayout as it is.
            R.id.tvCancelViewNow -> {
                videoPlayerFortViewBinding.cancelViewNowText.visibility = View.INVISIBLE
                videoPlayerFortViewBinding.viewNowLayout.visibility = View.INVISIBLE
                adCountDownTimer?.cancel()
            }

            R.id.rlViewNow -> {
                if (jzVideoListener != null) jzVideoListener?.onReplayClick()
                adCountDownTimer?.cancel()
            }
        }
    }


    override fun initOnFullScreen() {
        super.initOnFullScreen()
        val tvMoreChannel = findViewById<View>(R.id.tv_more_channel)
        // Clicks on the more-channel view go through a LambdaDispatcher built with code 13.
        installSafeClick(LambdaDispatcher(this, 13), tvMoreChannel)

        findViewById<View>(R.id.llReplay).setSafeClickListener(this)
    }


    // 自动播放完毕显示提示图片
    override fun onStateAutoComplete() {
        super.onStateAutoComplete()
        updateControlsVisibility(View.VISIBLE)
    }

    // 播放中隐藏提示图片
    override fun onStatePlaying() {
        super.onStatePlaying()
        updateControlsVisibility(View.INVISIBLE)
    }


    /**
     * 设置播放显示状态
     *
     * @param visibility
     */
    fun updateControlsVisibility(visibility: Int) {
        // Screen value 1 toggles the replay layout and the black fore view; any other value
        // toggles the view-now container instead.
        if (screen == 1) {
            videoPlayerFortViewBinding.replayLayout.visibility = visibility
            isForeViewBackBlack(visibility)
        } else {
            videoPlayerFortViewBinding.viewNowOrCancelLayout.visibility = visibility
            // Hiding stops any running countdown.
            if (visibility != View.VISIBLE) adCountDownTimer?.cancel()

            // Showing starts a new countdown only while nextEnabled is true. For example, after
            // setNextVisible(true) the container turns visible, but its two prompt views stay
            // invisible and no timer starts.
            if (visibility == View.VISIBLE && nextEnabled) {
                videoPlayerFortViewBinding.cancelViewNowText.visibility = View.VISIBLE
                videoPlayerFortViewBinding.viewNowLayout.visibility = View.VISIBLE
                adCountDownTimer?.cancel()
                adCountDownTimer = TaskCountDownTimer(this)
                adCountDownTimer?.start()
            }
        }
    }

    fun setNextVisible(empty: Boolean) {
        // Passing false changes nothing, so this call can only disable the prompt.
        if (empty) {
            nextEnabled = false
            videoPlayerFortViewBinding.viewNowLayout.visibility = INVISIBLE
            videoPlayerFortViewBinding.cancelViewNowText.visibility = INVISIBLE
        }
    }

    override fun gotoNormalScreen() {
        super.gotoNormalScreen()
        // If the replay overlay is up when switching to the normal screen, it is swapped for the
        // view-now container and the start button is hidden.
        if (videoPlayerFortViewBinding.replayLayout.visibility == VISIBLE) {
            isForeViewBackBlack(INVISIBLE)
            videoPlayerFortViewBinding.replayLayout.visibility = INVISIBLE
            videoPlayerFortViewBinding.viewNowOrCancelLayout.visibility = VISIBLE
            startButton.visibility = INVISIBLE
        }
    }

    override fun createNoWifiText(): CharSequence? {
        // Returns null when playInfo or its size is null, or when size is not positive.
        return playInfo?.let { playInfo ->
            var resolution: String? = resources.getString(R.string.player_view_state_no_wifi_consume)
            playInfo.size?.let {
                if (it > 0) {
                    val spannableString = SpannableStringBuilder(resolution)
                    // Offsets are taken after each append so the spans color the size with its
                    // data label and then the resolution text, but not the quality label. For
                    // example, a 10-char base followed by a 12-char size part gives a first span
                    // from 10 to 22.
                    val startSize = spannableString.length

                    resolution =
                        " ${NumberFormatter.formatSize(it)} ${resources.getString(R.string.player_view_state_no_wifi_data)}"
                    spannableString.append(resolution)
                    val startQuality = spannableString.length
                    resolution =
                        ", ${resources.getString(R.string.player_view_state_no_wifi_quality)} "
                    spannableString.append(resolution)
                    val finalQuality = spannableString.length
                    resolution = playInfo.resolutionDesc
                    spannableString.append(resolution)
                    val finalResolution = spannableString.length
                    spannableString.setSpan(
                        ForegroundColorSpan(resources.getColor(R.color.color_FFE291)),
                        startSize,
                        startQuality,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    spannableString.setSpan(
                        ForegroundColorSpan(resources.getColor(R.color.color_FFE291)),
                        finalQuality,
                        finalResolution,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    spannableString
                } else {
                    null
                }
            }
        }
    }


    override fun getFrontFullScreenRes(): Int? {
        return R.layout.layout_video_player_front_view
    }

    override fun getBottomFullScreenRes(): Int {
        return R.layout.layout_video_player_bottom_controller
    }

    override fun setScreenNormal() {
        super.setScreenNormal()
        // Back on the normal screen, the playing UI is restored and the cast view is checked again
        // with both flags false.
        changeUiToPlayingShow()
        judgeShowCastViewForAdStatus(false, false)
    }


    override fun isLanguageOrPhysicalPlayer(): Boolean {
        return true
    }



}
