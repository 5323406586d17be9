/*
 * A suspend callback with no arguments that does nothing when invoked.
 */
package com.nornelix.daqiandy.ui.videofeature

class NoopSuspendCoroutine : suspend () -> Unit {
    override suspend fun invoke() {
    }
}
