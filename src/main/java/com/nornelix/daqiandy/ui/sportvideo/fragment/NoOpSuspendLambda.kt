/*
 * Suspend callback that does nothing when invoked.
 */
package com.nornelix.daqiandy.ui.sportvideo.fragment

internal class NoOpSuspendLambda() : suspend () -> Unit {
    override suspend fun invoke() {
    }
}
