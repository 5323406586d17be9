/*
 * Suspend lambda with no arguments whose body does nothing.
 */
package com.nornelix.daqiandy.ui.filmdetail

class IdleSuspendLambda : suspend () -> Unit {
    override suspend fun invoke() {
        // no-op
    }
}
