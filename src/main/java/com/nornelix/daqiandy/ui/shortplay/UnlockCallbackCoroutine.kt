/*
 * Wraps a Boolean callback as a suspend handler that always reports false.
 */
package com.nornelix.daqiandy.ui.shortplay

import kotlinx.coroutines.CoroutineScope

class UnlockCallbackCoroutine(private val callback: (Boolean) -> Unit) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        callback(false)
    }
}
