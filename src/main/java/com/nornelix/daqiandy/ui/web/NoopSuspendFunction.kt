/*
 * Does nothing and completes immediately when called from a coroutine.
 */
package com.nornelix.daqiandy.ui.web

suspend fun noopSuspendFunction() {
    // 空
}
