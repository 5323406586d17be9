package com.nornelix.daqiandy.ui.download

// Suspend block with an empty body.
class SuspendNoOpLambda : suspend () -> Unit {
    /**
     * Completes at once without suspending, for callers that need a suspend block.
     */
    override suspend fun invoke() {
    }
}
