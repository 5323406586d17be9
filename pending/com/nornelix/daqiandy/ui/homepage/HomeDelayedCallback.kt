package com.nornelix.daqiandy.ui.homepage

import ads.display.AdsShowManager
import app.dispatch.TitleDecoder
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

suspend fun HomeDelayedCallback(
    closePop: Ref.BooleanRef,
    callback: () -> Unit,
) {
    // Waits half a second, so the ad flag and closePop are read after the delay rather than at
    // call time.
    delay(500)
    // Reads the companion, which initialises the manager class.
    AdsShowManager.Companion
    if (!TitleDecoder.getAdsShowManager().isAdShowing && !closePop.element) {
        // The flag is set before switching to Main.
        TitleDecoder.getAdsShowManager().isAdShowing = true
        withContext(Dispatchers.Main) {
            runCallbackOnce(callback)
        }
    }
}
