/*
 * Suspending function with an empty body, so calling it returns at once.
 */
package com.nornelix.daqiandy.ui.vip

private suspend fun delayedNoOpContinuation() {
}
