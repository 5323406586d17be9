/*
 * Suspending action that does nothing, for places that need a no-op callback.
 */
package com.nornelix.daqiandy.ui.vip

class EmptySuspendAction : suspend () -> Unit {
    override suspend fun invoke() = Unit
}
