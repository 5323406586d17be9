/*
 * After a 500 ms pause, runs the callback on the main dispatcher only when no ad is marked as
 * showing and closePop is false.
 */
package com.nornelix.daqiandy.ui.homepage

import ads.display.AdsShowManager
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

suspend fun HomeDelayedCallback(
    closePop: Ref.BooleanRef,
    callback: () -> Unit,
) {
    delay(500)
    // Reads the companion, which initialises the manager class.
    AdsShowManager.Companion
    if (!AdsShowManager.instance.adShowing && !closePop.element) {
        // Set before the callback runs, so later calls that reach the check skip it.
        AdsShowManager.instance.adShowing = true
        withContext(Dispatchers.Main) {
            runCallbackOnce(callback)
        }
    }
}
