package com.nornelix.daqiandy.dataplatform

/** Suspend block that does no work. */
internal final class IdleSuspendLambda : suspend () -> Unit {
    /**
     * Returns at once; running it has no side effects.
     */
    override suspend fun invoke() {
    }
}
