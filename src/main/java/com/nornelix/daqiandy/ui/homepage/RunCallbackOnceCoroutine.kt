package com.nornelix.daqiandy.ui.homepage

/**
 * Runs the given callback directly in the calling coroutine, then returns.
 */
suspend fun runCallbackOnce(callback: () -> Unit) {
    callback()
}
