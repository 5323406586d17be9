package com.nornelix.daqiandy.ui.ads

import android.os.CountDownTimer
import com.nornelix.daqiandy.utils.TextViewCountDownHelper

/**
 * A one-second countdown whose kind says what it drives. Kind 6 (the short-play VIP tag): each tick
 * writes the time left into the helper's TextView as mm:ss or HH:mm:ss; at the end the view shows
 * 00:00, the helper's finish action runs and the helper releases its view.
 */
class AdCountDownTimer(
    private val target: Any,
    millisInFuture: Long,
    private val kind: Int
) : CountDownTimer(millisInFuture, 1000L) {

    override fun onTick(millisUntilFinished: Long) {
        when (kind) {
            6 -> {
                val helper = target as TextViewCountDownHelper
                helper.viewRef.get()?.text = TextViewCountDownHelper.formatTime(helper, millisUntilFinished)
            }
        }
    }

    override fun onFinish() {
        when (kind) {
            6 -> {
                val helper = target as TextViewCountDownHelper
                helper.viewRef.get()?.text = "00:00"
                helper.callback?.onCountDownFinish()
                helper.release()
            }
        }
    }
}
