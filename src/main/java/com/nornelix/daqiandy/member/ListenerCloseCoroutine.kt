package com.nornelix.daqiandy.member

import kotlinx.coroutines.CoroutineScope

/**
 * Sends onFlag(false) to the listener and nothing else.
 */
private suspend fun listenerClose(
    listener: MemberCallback
) = listener.onFlag(false)

/** The main-thread step that closes a listener whose film time has run out. */
class ListenerCloseCoroutine(private val listener: MemberCallback) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = listenerClose(listener)
}
