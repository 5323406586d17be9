/*
 * Empty suspending function that can serve as a callback doing nothing.
 */
package com.nornelix.daqiandy.ui.filmdetail.comment

@JvmSuppressWildcards
suspend fun NoOpSuspendFunction() {
}
