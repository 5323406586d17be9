package com.nornelix.daqiandy.ui.filmdetail.fragment

// Completion action that does nothing
internal class NoOpSuspendAction : suspend () -> Unit {
    /**
     * Completion has no side effect.
     */
    override suspend fun invoke() {
    }
}
