/*
 * Suspending no-op with no arguments: calling it does nothing and returns.
 */
package com.nornelix.daqiandy.ui.sportvideo

suspend fun emptyUnit() {
}
