package com.nornelix.daqiandy.ui.search.fragment

/** Generic no-op unit lambda used as a callback placeholder. */
class NoOpUnitLambda : suspend () -> Unit {
    /**
     * Completes immediately without suspending or touching any state.
     */
    override suspend fun invoke() {}
}
