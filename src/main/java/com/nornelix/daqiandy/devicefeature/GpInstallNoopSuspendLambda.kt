package com.nornelix.daqiandy.devicefeature

/** Completion block of the install report that does no work. */
internal final class GpInstallNoopSuspendLambda : suspend () -> Unit {
    /**
     * Nothing runs on completion; outcomes are handled in the other blocks.
     */
    override suspend fun invoke() {
    }
}
