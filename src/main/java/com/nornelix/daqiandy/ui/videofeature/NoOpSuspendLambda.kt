/*
 * Suspending callback with no arguments whose body does nothing when invoked.
 */
package com.nornelix.daqiandy.ui.videofeature

class NoOpSuspendLambda : suspend () -> Unit {
    override suspend fun invoke() {
    }
}
