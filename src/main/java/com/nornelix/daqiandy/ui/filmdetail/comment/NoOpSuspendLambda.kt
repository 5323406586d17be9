/*
 * Empty suspending handler that takes an ApiException and ignores it.
 */
package com.nornelix.daqiandy.ui.filmdetail.comment

import apierror.ApiException

@JvmSuppressWildcards
suspend fun NoOpSuspendLambda(apiException: ApiException) {
}
