/*
 * A no-argument suspend callback that completes immediately without touching any state.
 */
package com.nornelix.daqiandy.ui.shortplay

class EmptySuspendLambda3 : suspend () -> Unit {
    override suspend fun invoke() {
        // Intentionally does nothing.
    }
}
