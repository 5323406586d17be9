/*
 * Suspend function object that does nothing when invoked.
 */
package com.nornelix.daqiandy.ui.filmdetail.fragment

internal class NoopSuspendLambda2 : suspend () -> Unit {
    // Intentionally does nothing.
    override suspend fun invoke() {
    }
}
