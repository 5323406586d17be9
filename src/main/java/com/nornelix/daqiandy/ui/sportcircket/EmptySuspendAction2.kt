package com.nornelix.daqiandy.ui.sportcircket

// Suspend action that does nothing.
class EmptySuspendAction2 : suspend () -> Unit {
    /**
     * Returns at once, for places that need a suspend () -> Unit that does nothing.
     */
    override suspend fun invoke() {
    }
}
