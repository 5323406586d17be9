/*
 * Suspending function with an empty body that returns immediately without doing anything.
 */
package com.nornelix.daqiandy.ui.filmlike

@Suppress("unused")
suspend fun noOpSuspendOneArg() {
}
