package com.nornelix.daqiandy.ui.filmdetail

/**
 * Suspend action that does nothing when it is invoked.
 */
class EmptyNoArgCoroutine {
    suspend operator fun invoke() {
        // Nothing to do.
    }
}
