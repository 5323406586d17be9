/*
 * Waits for the shared ready gate, then registers the observer with Aria downloads, and completes
 * the entry's deferred with whether registration succeeded.
 */
package com.nornelix.daqiandy.download

import com.arialyy.aria.core.Aria
import kotlin.coroutines.cancellation.CancellationException

internal suspend fun ariaRegisterCoroutine(
    observer: Any,
    entry: DeferredEntry
) {
    var ok = true
    try {
        AriaManagerHelper.readyGate.await()
        Aria.download(observer).register()
    } catch (error: CancellationException) {
        // Completes with false before rethrowing, so anyone awaiting the entry is not left
        // hanging.
        entry.deferred.complete(false)
        throw error
    } catch (error: Throwable) {
        AriaManagerHelper.reportError("register", error)
        ok = false
    }
    entry.deferred.complete(ok)
}
