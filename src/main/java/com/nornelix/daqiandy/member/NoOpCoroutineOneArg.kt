/*
 * Suspending function with an empty body; calling it does nothing.
 */
package com.nornelix.daqiandy.member

internal suspend fun noOpCoroutineOneArg() {
}
