package com.nornelix.daqiandy.devicefeature

/**
 * Empty body, so it returns at once without suspending.
 */
private suspend fun emptySuspendStepTwo() {
}
