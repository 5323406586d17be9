package com.nornelix.daqiandy.ui.filmdetail

// NOOP one-shot suspend call
class NoopSuspendOne {
    /**
     * Does nothing; calling it returns at once without suspending.
     */
    suspend operator fun invoke() {
    }
}
