/*
 * A private suspend function with an empty body, so calling it has no effect.
 */
package com.nornelix.daqiandy.ui.filmdetail

private suspend fun emptySuspendLambda2() {
}
