package com.nornelix.daqiandy.ui.filmdetail

import android.os.CountDownTimer

/**
 * Counts the reward-ads window of the detail screen, the ads config's interval in minutes; once it
 * ends it is not started again.
 */
class RewardAdsCountDownTimer(private val viewModel: VideoContentViewModel) :
    CountDownTimer((viewModel.adsMaxState?.interval ?: 0) * 60_000L, 1000L) {

    override fun onTick(millisUntilFinished: Long) {}

    override fun onFinish() {
        viewModel.rewardAdsTimeUp = true
    }
}
