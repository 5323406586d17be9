/*
 * One observer class serves three splash callbacks, chosen by type: area block, app status and a
 * countdown-text tap. The status path and the tap both end in SplashActivity.goToMain. The status
 * path also defers to the countdown by reading hasPendingIntent, which SplashCountdownTimer sets
 * when it finishes.
 */
package com.nornelix.daqiandy.ui.splash

import android.view.View
import app.logging2.AppHelper
import app.navigation.AppNavigator
import app.startup2.StartupTracker
import com.nornelix.daqiandy.config.ConfigKeys

/**
 * 按 type 分发的回调
 * type=0: areaBlockLiveData -> openUnAvailable
 * type=1: appStatLiveData 切换安全模式
 * 其他: 点击倒计时文本 -> goToMain
 */
class SplashLiveDataObserver(
    private val activity: SplashActivity,
    private val type: Int
) : (Any?) -> Unit {
    override fun invoke(t: Any?) {
        when (type) {
            0 -> {
                // The cast fails on null, so this path expects a non-null Boolean.
                val isBlock = t as Boolean
                AppHelper.logInfoTagged("InstallReferrerClient===areaBlockLiveData===222===$isBlock")
                if (isBlock) AppNavigator.openUnAvailable(activity)
            }
            1 -> {
                // Null is stored as 2, and the check below treats a null status the same way.
                val status = t as Int?
                AppHelper.putIntValue(ConfigKeys.mmkv, ConfigKeys.KEY_APP_STAT, status ?: 2)
                AppHelper.logInfoTagged("InstallReferrerClient appStatLiveData = $status")
                // Status 1 stores false for is_content_safe_mode; null or 2 also calls
                // setContentSafeMode(null) and stores true.
                if ((status ?: 2) == 2) {
                    ConfigKeys.setContentSafeMode(null)
                    AppHelper.putBooleanValue(
                        activity.viewModel.repository.phoneDataStore,
                        "is_content_safe_mode",
                        true
                    )
                } else {
                    AppHelper.putBooleanValue(
                        activity.viewModel.repository.phoneDataStore,
                        "is_content_safe_mode",
                        false
                    )
                }
                AppHelper.logInfoTagged(
                    "InstallReferrerClient willStart = " + activity.isStarted + "===" + (activity.binding.shadow.visibility != View.VISIBLE).toString() + "===" + activity.hasPendingIntent
                )
                // Navigation needs a started activity and either a hidden shadow view or a
                // finished countdown. Otherwise nothing happens here, and a later timer finish can
                // still call goToMain.
                if (activity.isStarted) {
                    if (activity.binding.shadow.visibility != View.VISIBLE) {
                        activity.goToMain()
                    } else {
                        if (activity.hasPendingIntent) activity.goToMain()
                    }
                }
            }
            else -> {
                // The tap always navigates; markForegrounded runs only while the countdown text is
                // shown.
                if (activity.binding.timeText.visibility == View.VISIBLE) {
                    StartupTracker.markForegrounded()
                }
                activity.goToMain()
            }
        }
    }
}
