/*
 * Suspending function that accepts an ApiException, ignores it and returns immediately.
 */
package com.nornelix.daqiandy.ui.filmlike

import apierror.ApiException

@Suppress("unused")
suspend fun noOpSuspendTwoArg(it: ApiException) {
}
