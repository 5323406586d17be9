/*
 * A suspend block that does nothing, for places that need a no-op callback.
 */
package com.nornelix.daqiandy.ui.charactertopic

class EmptySuspendBlock : suspend () -> Unit {
    override suspend fun invoke() {}
}
