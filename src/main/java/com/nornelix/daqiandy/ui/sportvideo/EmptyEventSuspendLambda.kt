/*
 * Suspending no-op that takes an ApiException and ignores it.
 */
package com.nornelix.daqiandy.ui.sportvideo

import apierror.ApiException

suspend fun emptyEvent(e: ApiException) {
}
