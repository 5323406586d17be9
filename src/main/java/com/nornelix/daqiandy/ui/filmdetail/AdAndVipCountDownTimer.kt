package com.nornelix.daqiandy.ui.filmdetail

import android.os.CountDownTimer

/**
 * Counts the watch time after which the VIP trial is offered; when it ends the timer is released
 * so that the next VIP time config can start a new one.
 */
class AdAndVipCountDownTimer(
    millisInFuture: Long,
    private val viewModel: VideoContentViewModel,
    countDownInterval: Long
) : CountDownTimer(millisInFuture, countDownInterval) {

    override fun onTick(millisUntilFinished: Long) {}

    override fun onFinish() {
        viewModel.stopVipTimer()
    }
}
