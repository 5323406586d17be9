package com.nornelix.daqiandy.ui.homepage

/**
 * Invokes the callback directly in the calling coroutine, then returns.
 */
suspend fun runCallback(callback: () -> Unit) {
    callback()
}
