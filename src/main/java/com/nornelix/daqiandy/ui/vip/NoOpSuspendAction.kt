package com.nornelix.daqiandy.ui.vip

// Suspend block that does no work.
class NoOpSuspendAction {
    /**
     * Completes immediately; use it where a suspend callback is required but nothing should
     * happen.
     */
    suspend operator fun invoke() {}
}
