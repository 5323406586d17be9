package com.nornelix.daqiandy.ui.search.fragment

/**
 * Holder for an empty suspend body, so awaiting invoke finishes at once.
 */
class StubSuspendLambda {

    // No-op suspend block.
    suspend fun invoke() {
    }
}
