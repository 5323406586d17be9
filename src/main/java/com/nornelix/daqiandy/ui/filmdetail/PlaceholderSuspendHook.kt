package com.nornelix.daqiandy.ui.filmdetail

/**
 * A suspending no-op: invoking it does nothing and returns immediately.
 */
class PlaceholderSuspendHook {
    suspend operator fun invoke() {
    }
}
