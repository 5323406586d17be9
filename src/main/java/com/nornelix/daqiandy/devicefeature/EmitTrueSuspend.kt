package com.nornelix.daqiandy.devicefeature

/**
 * Signals true on eventFlow; the caller resumes once emit returns.
 */
private suspend fun PhoneDataFeatureManager2.emitTrueSuspend() {
    eventFlow.emit(true)
}
