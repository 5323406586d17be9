package com.nornelix.daqiandy.ui.vip

/**
 * 空协程：suspend Function0
 */
class NoOpSuspendCoroutine2 {
    /**
     * This returns at once without suspending and has no side effect.
     */
    suspend fun execute() {
        // Empty
    }
}
