/*
 * Starts a repeating playback timer on the view model. A second idle timer starts too, but only
 * while the first-install invite tip flag is unset or false.
 */
package com.nornelix.daqiandy.ui.filmdetail

import com.nornelix.daqiandy.devicefeature.PhoneDataFeatureManager2
import java.util.Timer
import app.logging2.AppHelper

suspend fun StartFilmDetailTimersCoroutine(
    homeVm: VideoContentViewModel,
) {
    homeVm.mainTimer =
           Timer()
    // The main task uses mode 1 and the idle task mode 0; both run at once, then every 1000 ms.
    val mainTask = PlaybackTimerTask(homeVm, 1)
    homeVm.mainTimerTask = mainTask
    homeVm.mainTimer?.schedule(mainTask, 0, 1000)

    // 首次安装邀请提示未显示时启动倒计时
    if (!AppHelper.getBooleanValue(
            PhoneDataFeatureManager2.Companion.getInstance().getStore().preferences,
            "app_first_install_invite_tip",
            false,
        )
    ) {
        homeVm.timeoutMs = 300
        homeVm.idleTimer =
            Timer()
        homeVm.isLandscape = true
        val idleTask = PlaybackTimerTask(homeVm, 0)
        homeVm.idleTask = idleTask
        homeVm.idleTimer?.schedule(idleTask, 0, 1000)
    }
}
