package com.nornelix.daqiandy.devicefeature

/**
 * Does nothing; a caller awaiting it resumes straight away.
 */
private suspend fun emptySuspendStepFive() {
}
