package com.nornelix.daqiandy.devicefeature

class IdleSuspendAction {
    /**
     * Does nothing; use it where a suspend callback is required.
     */
    suspend operator fun invoke() {
    }
}
