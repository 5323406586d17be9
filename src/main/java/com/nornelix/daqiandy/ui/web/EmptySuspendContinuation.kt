package com.nornelix.daqiandy.ui.web

/**
 * Does nothing when invoked and returns without suspending.
 */
class EmptySuspendContinuation(i: Int) {

    /**
     * The only work is completing with Unit.
     */
    suspend operator fun invoke() {
    }
}
