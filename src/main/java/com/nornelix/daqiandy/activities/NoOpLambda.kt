/*
 * Suspend no-argument callback whose invoke returns at once, doing nothing.
 */
package com.nornelix.daqiandy.activities

class NoOpLambda : suspend () -> Unit {
    override suspend fun invoke() {
    }
}
