/*
 * Hands the callback whatever history.element holds when run executes, not at construction.
 */
package com.nornelix.daqiandy.ui.filmdetail

import kotlin.jvm.internal.Ref

class HistoryCallbackTask<T>(
    private val callback: (T) -> Unit,
    private val history: Ref.ObjectRef<T>
) {
    suspend fun run() {
        callback.invoke(history.element)
    }
}
