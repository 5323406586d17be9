/*
 * Suspending helper that always reports false to the given callback.
 */
package com.nornelix.daqiandy.ui.filmdetail

import kotlinx.coroutines.CoroutineScope

internal suspend fun CallbackFalseCoroutine(callback: (Boolean) -> Unit, it: CoroutineScope) {
    callback.invoke(false)
}
