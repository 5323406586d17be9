/*
 * A no-argument suspend callback that returns at once with no side effects.
 */
package com.nornelix.daqiandy.ui.shortplay

class EmptySuspendLambda1 : suspend () -> Unit {
    override suspend fun invoke() {
        // Intentionally does nothing.
    }
}
