/*
 * Calls the wrapped callback with false and ignores the CoroutineScope it is given.
 */
package com.nornelix.daqiandy.ui.shortplay

import kotlinx.coroutines.CoroutineScope

class InvokeFalseCallbackSuspend(private val callback: (Boolean) -> Unit) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        this.callback.invoke(false)
    }
}
