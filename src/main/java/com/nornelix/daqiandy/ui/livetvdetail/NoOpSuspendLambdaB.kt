package com.nornelix.daqiandy.ui.livetvdetail

/**
 * Suspend block that does nothing.
 */
class NoOpSuspendLambdaB : suspend () -> Unit {
    /**
     * Empty body: invoking it finishes at once with no side effects.
     */
    override suspend fun invoke() {
    }
}
