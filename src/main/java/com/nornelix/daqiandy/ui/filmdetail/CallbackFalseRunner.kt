/*
 * Reports false to the callback and returns its Unit result. With no callback set, it returns
 * null.
 */
package com.nornelix.daqiandy.ui.filmdetail

import kotlinx.coroutines.CoroutineScope

class CallbackFalseRunner(private val callback: ((Boolean) -> Unit)?) {
    suspend operator fun invoke(scope: CoroutineScope): Unit? {
        if (callback != null) {
            return callback.invoke(false)
        }
        return null
    }
}
