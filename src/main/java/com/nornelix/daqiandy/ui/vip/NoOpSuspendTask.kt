package com.nornelix.daqiandy.ui.vip

// Suspend task whose body does nothing.
class NoOpSuspendTask {
    /**
     * Returns Unit at once without suspending, so awaiting it costs nothing.
     */
    suspend fun invoke() = Unit
}
