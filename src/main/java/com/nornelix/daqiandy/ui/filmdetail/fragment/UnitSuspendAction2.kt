package com.nornelix.daqiandy.ui.filmdetail.fragment

// Completion action that does nothing
internal class UnitSuspendAction2 : suspend () -> Unit {
    /**
     * Nothing runs after completion.
     */
    override suspend fun invoke() {
    }
}
