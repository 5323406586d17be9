/*
 * Suspend function with an empty body; calling it does nothing.
 */
package com.nornelix.daqiandy.ui.shortplay

internal suspend fun EmptyCoroutine() {
}
