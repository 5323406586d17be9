/*
 * Suspending function with an empty body, so calling it does nothing.
 */
package com.nornelix.daqiandy.ui.main

suspend fun noopSuspendFive() {
    // 无需处理
}
