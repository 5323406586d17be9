package com.nornelix.daqiandy.ui.download

/**
 * Parameterless suspend callback whose invocation returns at once without effect.
 */
class NoOpSuspendLambdaUnit : suspend () -> Unit {
    override suspend fun invoke() {
        // Intentionally does nothing.
    }
}
