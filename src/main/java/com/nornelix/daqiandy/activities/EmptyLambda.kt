/*
 * Suspend no-argument callback whose invoke does nothing and returns immediately.
 */
package com.nornelix.daqiandy.activities

class EmptyLambda : suspend () -> Unit {
    override suspend fun invoke() {
    }
}
