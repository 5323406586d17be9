/*
 * Suspend no-argument callback; invoking it has no effect at all.
 */
package com.nornelix.daqiandy.activities

class IdleLambda : suspend () -> Unit {
    override suspend fun invoke() {
    }
}
