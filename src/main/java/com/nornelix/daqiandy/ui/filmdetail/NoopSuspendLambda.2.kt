/*
 * Suspend lambda with no arguments that returns at once without any effect.
 */
package com.nornelix.daqiandy.ui.filmdetail

class NoopSuspendLambda : suspend () -> Unit {
    override suspend fun invoke() {
        // no-op
    }
}
