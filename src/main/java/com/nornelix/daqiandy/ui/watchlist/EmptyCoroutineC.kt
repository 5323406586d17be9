/*
 * Declares a suspend function whose body is empty, so calling it has no effect.
 */
package com.nornelix.daqiandy.ui.watchlist

suspend fun EmptyCoroutineC() {
}
