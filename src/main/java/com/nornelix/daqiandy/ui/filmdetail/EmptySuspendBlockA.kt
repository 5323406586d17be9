/*
 * Suspending function with an empty body; calling it does nothing.
 */
package com.nornelix.daqiandy.ui.filmdetail

suspend fun EmptySuspendBlockA() {
    // 空实现
}
