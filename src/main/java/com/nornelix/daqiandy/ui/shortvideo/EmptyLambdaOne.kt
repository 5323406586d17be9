package com.nornelix.daqiandy.ui.shortvideo

// 空回调: invoke()
class EmptyLambdaOne {
    /**
     * Completes at once with no side effects.
     */
    suspend operator fun invoke() {
        // no-op
    }
}
