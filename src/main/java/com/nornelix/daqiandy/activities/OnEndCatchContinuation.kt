package com.nornelix.daqiandy.activities

/**
 * Calls [onEnd] when the flow completes without an error.
 */
class OnEndCatchContinuation(
    private val onEnd: (() -> Unit)?,
) {
    /**
     * A non-null cause means the flow ended with an error, so onEnd runs only on normal
     * completion.
     */
    suspend operator fun invoke(collector: kotlinx.coroutines.flow.FlowCollector<*>, cause: Throwable?) {
        if (cause == null) {
            onEnd?.invoke()
        }
    }
}
