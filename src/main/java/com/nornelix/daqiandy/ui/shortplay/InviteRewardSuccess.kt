package com.nornelix.daqiandy.ui.shortplay

class InviteRewardSuccess {
    /**
     * Completes immediately with no side effects; safe to call repeatedly.
     */
    suspend operator fun invoke() {
        // nothing to do
    }
}
