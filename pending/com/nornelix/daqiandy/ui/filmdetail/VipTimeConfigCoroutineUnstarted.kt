/*
 * Unstarted: nothing in the app constructs or calls VipTimeConfigCoroutine, and it reads tickIntervalMs, which stand
 * nowhere in the tree. It waits here, out of the build, until a screen starts it.
 */
package com.nornelix.daqiandy.ui.filmdetail

import com.nornelix.daqiandy.ui.charactertopic.StringUtil
import app.logging2.AppHelper

suspend fun startVipTimeCountDown(viewModel: VideoContentViewModel) {

    val vipConfig = viewModel.vipConfig

    // A missing config counts as 0 minutes, which skips the timer.
    val triggerMinutes = vipConfig?.triggerTimes ?: 0

    // For example, 5 minutes gives 5 * 60 * 1000 = 300000 ms.
    val triggerMs = triggerMinutes * 60 * 1000L
    // An existing bannerCallback blocks a second timer from starting.
    if (viewModel.bannerCallback == null && triggerMs> 0L) {
        AppHelper.logInfoTagged("getVipTimeConfig====6666===" + triggerMs)

        val timer = AdAndVipCountDownTimer(triggerMs, viewModel, viewModel.tickIntervalMs)
        viewModel.bannerCallback = timer
        timer.start()
    } else{
        AppHelper.logInfoTagged("getVipTimeConfig====5555")
    }
}
