package com.nornelix.daqiandy.member

/**
 * Sends onFlag(false) to the listener and nothing else.
 */
private suspend fun listenerClose(
    listener: MemberCallback
) = listener.onFlag(false)
