/*
 * Initializes the Aria download library and sets its download config. It settles the shared
 * readyGate either way, so code waiting on it is released with success or with the failure. The
 * callback gets the outcome.
 */
package com.nornelix.daqiandy.download

import android.app.Application
import app.logging2.AppHelper
import com.arialyy.aria.core.Aria

internal fun initAria(application: Application, onComplete: (success: Boolean) -> Unit) {
    var success = false
    try {
        AriaManagerHelper.logToCrashlytics("Aria initialization started")
        Aria.init(application)
        val config = Aria.get(application).downloadConfig
        config.setConnectTimeOut(10000)
        config.setConvertSpeed(false)
        config.setThreadNum(1)

        // The gate is completed only after the config is set, so waiters never see a
        // half-configured Aria.
        AriaManagerHelper.readyGate.complete(Unit)
        success = true
        AppHelper.logDebugXLogPair(
            "AriaManagerHelper",
            "Aria initialization completed"
        )
        AriaManagerHelper.logToCrashlytics("Aria initialization completed")
    } catch (t: Throwable) {
        // Completing the gate exceptionally passes the same Throwable to every waiter.
        AriaManagerHelper.readyGate.completeExceptionally(t)
        AriaManagerHelper.reportError("initialize", t)
    } finally {
        // Running the callback in finally means it fires exactly once, with false when any step
        // above threw.
        runCallback(success, onComplete)
    }
}

/**
 * Exceptions thrown by the callback are reported under a separate tag and not rethrown.
 */
private inline fun runCallback(success: Boolean, callback: (Boolean) -> Unit) {
    try {
        callback.invoke(success)
    } catch (t: Throwable) {
        AriaManagerHelper.reportError(
            "initialize_callback",
            t
        )
    }
}
