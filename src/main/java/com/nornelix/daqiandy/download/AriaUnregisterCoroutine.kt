/*
 * Waits for a registration result and unregisters the observer from Aria only if that registration
 * succeeded, optionally stopping all its tasks first. Failures are reported and logged, not passed
 * to the caller, while cancellation still propagates.
 */
package com.nornelix.daqiandy.download

import com.arialyy.aria.core.Aria
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CompletableDeferred
import app.logging2.AppHelper

internal suspend fun ariaUnregisterCoroutine(
    registration: CompletableDeferred<Boolean>,
    observer: Any,
    stopAllTasks: Boolean
) {
    try {
        if (registration.await()) {
            try {
                val target = Aria.download(observer)
                if (stopAllTasks) target.stopAllTask()
                target.unRegister()
            } catch (error: CancellationException) {
                throw error
            } catch (error: Throwable) {
                AriaManagerHelper.reportError("unregister", error)
                // This rethrow reaches the outer handler, which only logs it; a failed
                // registration await ends up there too.
                throw error
            }
        }
    } catch (error: CancellationException) {
        throw error
    } catch (error: Throwable) {
        AppHelper.logDebugXLog("AriaManagerHelper: skip unregister, " + error.message)
    } finally {
        // Runs on every exit and removes the map entry only if the observer still maps to this
        // same registration.
        AriaManagerHelper.ownerRegistrations.remove(observer, registration)
    }
}
