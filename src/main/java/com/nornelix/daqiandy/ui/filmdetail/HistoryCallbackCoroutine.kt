/*
 * Switches to the main dispatcher and runs a new HistoryCallbackTask built from the callback and
 * shared history reference, suspending the caller until it returns.
 */
package com.nornelix.daqiandy.ui.filmdetail

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.jvm.internal.Ref

/**
 * Runs the history callback task on the main dispatcher.
 * */
private class HistoryCallbackCoroutine(
    private val callback: Function1<Any?, Unit>,
    private val history: Ref.ObjectRef<Any?>,
) {
    suspend fun run() {
        withContext(Dispatchers.Main) {
            HistoryCallbackTask(callback, history)
                .run()
        }
    }
}
