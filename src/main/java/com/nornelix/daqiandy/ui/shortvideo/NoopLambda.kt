package com.nornelix.daqiandy.ui.shortvideo

// invoke() 空回调
class NoopLambda {
    /**
     * Completes at once with no side effects.
     */
    suspend operator fun invoke() {
        // no-op
    }
}
