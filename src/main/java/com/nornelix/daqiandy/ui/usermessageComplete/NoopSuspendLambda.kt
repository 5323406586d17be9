/*
 * A suspend callback with no arguments that does nothing.
 */
package com.nornelix.daqiandy.ui.usermessageComplete

internal class NoopSuspendLambda : suspend () -> Unit {
    override suspend operator fun invoke() {
        // no-op
    }
}
