/*
 * A no-argument suspend callback whose invocation returns immediately and changes nothing.
 */
package com.nornelix.daqiandy.ui.shortplay

class EmptySuspendLambda2 : suspend () -> Unit {
    override suspend fun invoke() {
        // Intentionally does nothing.
    }
}
