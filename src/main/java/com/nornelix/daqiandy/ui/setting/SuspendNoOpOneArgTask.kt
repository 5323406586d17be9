/*
 * Suspending task that does nothing when invoked, usable as an empty callback.
 */
package com.nornelix.daqiandy.ui.setting

class SuspendNoOpOneArgTask : suspend () -> Unit {
    override suspend fun invoke() {
    }
}
