/*
 * Five-second splash countdown that ticks each second. When it finishes it marks a pending intent
 * and goes to main only if the activity is started.
 */
package com.nornelix.daqiandy.ui.splash

import android.os.CountDownTimer
import app.logging2.AppHelper
import com.hugewaves.vidiwave.R

class SplashCountdownTimer(
    private val activity: SplashActivity
) : CountDownTimer(5000L, 1000L) {

    override fun onFinish() {
        activity.hasPendingIntent = true
        if (activity.isStarted) activity.goToMain()
    }

    override fun onTick(millisUntilFinished: Long) {
        AppHelper.logDebugXLog("onTick: time:$millisUntilFinished")
        val timeText = activity.binding.timeText
        val format = activity.getString(R.string.splash_time)
        // Rounds to the nearest second: 4990 ms gives (4990 + 500) / 1000 = 5.
        val seconds = (millisUntilFinished + 500) / 1000
        timeText.text = String.format(format, seconds)
    }
}
