package com.nornelix.daqiandy.ui.filmdetail

/**
 * Suspend action that does nothing when it is invoked.
 */
class EmptyNoArgCoroutineB {
    suspend operator fun invoke() {
        // Nothing to do.
    }
}
