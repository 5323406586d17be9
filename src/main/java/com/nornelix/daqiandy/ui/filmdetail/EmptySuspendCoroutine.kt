package com.nornelix.daqiandy.ui.filmdetail

/**
 * Suspend action that finishes at once and has no side effects.
 */
class EmptySuspendCoroutine {
    suspend operator fun invoke() {
        // Nothing to do.
    }
}
