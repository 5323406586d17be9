package com.nornelix.daqiandy.ui.homepage

// Suspend block that does nothing.
class HomeNoopSuspend : suspend () -> Unit {
    /**
     * Completes immediately without suspending.
     */
    override suspend fun invoke() {
    }
}
