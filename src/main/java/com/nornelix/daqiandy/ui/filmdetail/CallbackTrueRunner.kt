/*
 * Invokes the callback with true on the caller's coroutine context, without switching dispatchers.
 */
package com.nornelix.daqiandy.ui.filmdetail

import kotlinx.coroutines.CoroutineScope

class CallbackTrueRunner(private val callback: (Boolean) -> Unit) {
    suspend operator fun invoke(scope: CoroutineScope) {
        callback.invoke(true)
    }
}
