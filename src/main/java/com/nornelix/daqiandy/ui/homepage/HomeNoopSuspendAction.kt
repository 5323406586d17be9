package com.nornelix.daqiandy.ui.homepage

/**
 * Suspending function that returns at once without doing anything.
 */
suspend fun noopSuspendAction() {
    // no-op
}
