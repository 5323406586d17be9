/*
 * A suspending no-argument callback that completes at once and has no effects.
 */
package com.nornelix.daqiandy.ui.main

/**不需要做任何事情 */
class NoopUnitCoroutine : suspend () -> Unit {
    override suspend fun invoke() = Unit
}
