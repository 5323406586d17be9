package com.nornelix.daqiandy.devicefeature

import app.logging2.AppHelper
import kotlinx.coroutines.delay

/**
 * Waits 30 seconds, then runs loopUpdatePhoneFeature every 30 minutes; only coroutine
 * cancellation, taking effect at a delay, ends the loop.
 */
internal suspend fun PhoneDataFeatureManager2.loopUpdatePhoneFeatureLogic() {
    AppHelper.logDebugXLogPair("LoopUpdatePhoneFeatureLogic", "startLoopUpdatePhoneFeatureLogic")
    //30 * 1000
    delay(30 * 1000)
    AppHelper.logDebugXLogPair("LoopUpdatePhoneFeatureLogic", "startLoopUpdatePhoneFeatureLogic 30 * 1000")
    var time = 0
    while (true) {
        loopUpdatePhoneFeature()
        AppHelper.logDebugXLogPair("LoopUpdatePhoneFeatureLogic", "startLoopUpdatePhoneFeatureLogic time $time")
        time++
        //30 * 60 * 1000
        delay(30 * 60 * 1000)
    }
}
