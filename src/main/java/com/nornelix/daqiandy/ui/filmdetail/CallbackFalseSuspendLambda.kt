/*
 * Suspend lambda that ignores its coroutine scope and always passes false to the callback.
 */
package com.nornelix.daqiandy.ui.filmdetail

import kotlinx.coroutines.CoroutineScope

class CallbackFalseSuspendLambda(
    private val callback: (Boolean) -> Unit
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(coroutineScope: CoroutineScope) {
        callback.invoke(false)
    }
}
