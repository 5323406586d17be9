package com.nornelix.daqiandy.devicefeature

class PassiveSuspendAction {
    /**
     * Does nothing; it fills a suspend slot that needs no action.
     */
    suspend operator fun invoke() {
    }
}
