/*
 * Drives many countdown screens with one CountDownTimer subclass, where kind decides how the
 * untyped target is cast and updated on each tick and at finish. The constructors set the timing:
 * 5 s at 1 s steps by default, a custom length at 1 s steps, 4.5 s at 20 ms for CastScreenPopup, 5
 * s at 100 ms for VideoPlayer and 10 s at 1 s for LiveTvViewModel. The target must match its kind
 * or the cast throws, and unknown kinds fall through to the CastScreenPopup branches. As with any
 * CountDownTimer, nothing runs until start is called.
 */
package com.nornelix.daqiandy.ui.ads

import android.os.CountDownTimer
import android.view.View
import com.nornelix.daqiandy.ui.charactertopic.StringUtil
import com.nornelix.daqiandy.ui.filmdetail.fragment.CommonPopupDialogFragment
import com.nornelix.daqiandy.ui.filmdetail.fragment.FirstRechargeDialogFragment
import com.nornelix.daqiandy.ui.livetv.LiveTvViewModel
import com.nornelix.daqiandy.ui.shortplay.ShortPlayViewModel
import com.nornelix.daqiandy.utils.TextViewCountDownHelper
import com.nornelix.daqiandy.widgets.player.VideoPlayer
import com.nornelix.daqiandy.widgets.FlatProgressBar
import app.listener.CastScreenPopup
import app.logging2.AppHelper

class TaskCountDownTimer : CountDownTimer {
    /**
     * The object this timer updates; its real type must match kind.
     */
    val target: Any
    /**
     * One of the COUNTDOWN constants; it picks the branch in both onTick and onFinish.
     */
    val kind: Int

    // Selects which target type this timer drives
    companion object {
        const val COUNTDOWN_ADS : Int = 0
        const val COUNTDOWN_ADS_LAND : Int = 1
        const val COUNTDOWN_COMMON : Int = 2
        const val COUNTDOWN_FIRST_RECHARGE : Int = 3
        const val COUNTDOWN_LIVE_VIP : Int = 4
        const val COUNTDOWN_SHORT_PLAY : Int = 5
        const val COUNTDOWN_TIME_STAMP : Int = 6
        const val COUNTDOWN_VIDEO_REPLAY : Int = 7
        const val COUNTDOWN_CAST_SCREEN_VIP : Int = 8
    }


    /**
     * The only constructor that reaches CountDownTimer; every public constructor delegates here
     * with its own duration and interval.
     */
    private constructor(target: Any, millisInFuture: Long, countDownInterval: Long, kind: Int) :  super(millisInFuture, countDownInterval) {
        this.target = target
        this.kind = kind
    }
     constructor(target: Any, kind: Int) : this(target,5000,1000,kind)
    constructor(target: Any, millisInFuture: Long, kind: Int) : this(target,millisInFuture,1000,kind)

    constructor(target: CastScreenPopup) : this(target,4500,20,COUNTDOWN_CAST_SCREEN_VIP)

    constructor(target: VideoPlayer) : this(target,5000,100,COUNTDOWN_VIDEO_REPLAY)

    constructor(target: LiveTvViewModel) : this(target,10000,1000,COUNTDOWN_LIVE_VIP)

    override fun onFinish() {
        when (kind) {
            COUNTDOWN_ADS -> {
                AppHelper.logInfoTagged("rewardAdsStartTime====onFinish")
                (target as SelfOperateAdsActivity).showCountdownView()
            }

            COUNTDOWN_ADS_LAND -> {
                AppHelper.logInfoTagged("rewardAdsStartTime====onFinish")
                (target as SelfOperateAdsLandActivity).showCountdownView()
            }

            // Posts vipPreTimeActive, which onTick set to true, to sourcesLiveData.
            COUNTDOWN_LIVE_VIP -> {
                AppHelper.logInfoTagged("vipPreTime====onFinish")
                (target as LiveTvViewModel).sourcesLiveData.postValue(target.vipPreTimeActive)
            }

            // Clears the VIP preview flag set during ticks, disables ads, then posts false to
            // toastCenterLive.
            COUNTDOWN_SHORT_PLAY -> {
                AppHelper.logInfoTagged("showViewTime====onFinish")
                (target as ShortPlayViewModel).isVipPreTime = false
                target.isAdsEnabled = false
                target.toastCenterLive.postValue(false)
            }

            // Shows the time formatted for zero, calls the callback, then releases the helper.
            COUNTDOWN_TIME_STAMP -> {
                (target as TextViewCountDownHelper).viewRef.get()?.text =
                    TextViewCountDownHelper.formatTime(target, 0)
                target.callback?.onFinish()
                target.release()
            }

            // The close button appears only once the countdown ends; ticks do nothing for this
            // kind.
            COUNTDOWN_FIRST_RECHARGE -> {
                (target as FirstRechargeDialogFragment).binding.imgClose.visibility = View.VISIBLE
            }

            COUNTDOWN_COMMON -> {
                (target as CommonPopupDialogFragment).binding.imgClose.visibility = View.VISIBLE
            }

            // After the full 5 s the replay action fires through the player's listener, if one is
            // set.
            COUNTDOWN_VIDEO_REPLAY -> {
                (target as VideoPlayer).jzVideoListener?.onReplayClick()
            }

            else -> {
                (target as CastScreenPopup).dismiss()
            }
        }
    }

    override fun onTick(millisUntilFinished: Long) {
        when (kind) {
                COUNTDOWN_ADS-> {
            AppHelper.logInfoTagged("rewardAdsStartTime====onTick")
            // Post-decrement: time keeps the old value and the field drops by one, so the label
            // shows the new count; for example 5 becomes 4 in both the field and the label.
            val time = (target as SelfOperateAdsActivity).countdownSeconds--
            target.binding.tvTime.text = (time - 1).toString()
        }

            COUNTDOWN_ADS_LAND-> {
                StringUtil.logLong((target as SelfOperateAdsLandActivity).countdownSeconds,"rewardAdsStartTime====onTick==time")

                // Same step as the portrait screen: the field is decremented and the label shows
                // the decremented value.
                val time = target.countdownSeconds--
                target.binding.tvTime.text = (time - 1).toString()
            }

            COUNTDOWN_LIVE_VIP -> {
                AppHelper.logInfoTagged("vipPreTime====onTick")
                (target as LiveTvViewModel).vipPreTimeActive = true
            }

            COUNTDOWN_SHORT_PLAY-> {
                AppHelper.logInfoTagged("showViewTime====onTick")
                (target as ShortPlayViewModel).isVipPreTime = true

            }

            COUNTDOWN_TIME_STAMP-> {
                val textView = (target as TextViewCountDownHelper).viewRef.get()
            // If the TextView was collected or detached, the helper's timer is cancelled and
            // cleared instead of updating the text.
            if (textView != null && textView.isAttachedToWindow) {
                textView.text = TextViewCountDownHelper.formatTime(target, millisUntilFinished)
            } else {
                target.timer?.cancel()
                target.timer = null
            }
        }

            // Progress fills from 0 toward 100 over the 5000 ms run; with 3000 ms left it is 100 *
            // 2000 / 5000 = 40.
            COUNTDOWN_VIDEO_REPLAY-> {
                (target as VideoPlayer).videoPlayerFortViewBinding.progressBar.progress =
                    100 * (5000 - millisUntilFinished).toFloat() / 5000
                target.videoPlayerFortViewBinding.progressBar.invalidate()
            }

            // These kinds do no work per tick; only onFinish acts on them.
            COUNTDOWN_COMMON,COUNTDOWN_FIRST_RECHARGE-> {
            }
            else -> {
                // progressOrCallback must be a FlatProgressBar; with 1800 ms left the progress is
                // 100 * 2700 / 4500 = 60.
                val flatProgressBar = (target as CastScreenPopup).progressOrCallback as FlatProgressBar
                flatProgressBar.progress =100 * (4500 - millisUntilFinished).toFloat() / 4500
                flatProgressBar.invalidate()
            }
        }
    }
    private fun onStopTickHook(millisUntilFinished: Long) {
    }

    private fun onStartTickHook(millisUntilFinished: Long) {
    }
}
