/*
 * Suspending function with an empty body that returns at once.
 */
package com.nornelix.daqiandy.ui.filmdetail

internal suspend fun NoOpCoroutine3() {
}
