/*
 * Suspend action whose invocation does nothing and returns immediately.
 */
package com.nornelix.daqiandy.ui.download

/**
 * 空的挂起块，不做任何事。
 */
class EmptySuspendCoroutine {

    suspend operator fun invoke() {}
}
