package com.nornelix.daqiandy.ui.login.frg

/** Suspend block that does nothing. */
class IdleSuspendLambda : suspend () -> Unit {
    /**
     * Returns at once without suspending.
     */
    override suspend fun invoke() {
    }
}
