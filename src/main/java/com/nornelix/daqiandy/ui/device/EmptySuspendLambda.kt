/*
 * No-argument suspend function object; invoke returns at once without effects.
 */
package com.nornelix.daqiandy.ui.device

class EmptySuspendLambda : suspend () -> Unit {

    override suspend fun invoke() {
    }
}
