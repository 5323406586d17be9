/*
 * Does nothing when called; serves as a no-op coroutine handler.
 */
package com.nornelix.daqiandy.ui.rewardcenter

internal class EmptyErrorCoroutine : (suspend () -> Unit) {
    override suspend fun invoke() {}
}
