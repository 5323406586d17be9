/*
 * Suspending handler that accepts an ApiException and does nothing.
 */
package com.nornelix.daqiandy.ui.filmdetail

import apierror.ApiException

internal suspend fun EmptyScopeCoroutine(it: ApiException) {
}
