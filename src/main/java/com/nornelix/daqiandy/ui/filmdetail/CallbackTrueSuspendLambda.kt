/*
 * Suspend lambda that ignores its scope and passes true to the callback; with a null callback it
 * returns null.
 */
package com.nornelix.daqiandy.ui.filmdetail

import kotlinx.coroutines.CoroutineScope

class CallbackTrueSuspendLambda(
    private val callback: ((Boolean) -> Unit)?
) : suspend (CoroutineScope) -> Unit? {
    override suspend fun invoke(coroutineScope: CoroutineScope): Unit? {
        return callback?.invoke(true)
    }
}
