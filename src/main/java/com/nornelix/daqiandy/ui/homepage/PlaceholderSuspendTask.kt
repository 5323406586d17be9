package com.nornelix.daqiandy.ui.homepage

/**
 * Suspending function with an empty body that returns immediately.
 */
suspend fun placeholderSuspendTask() {
}
