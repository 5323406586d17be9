/*
 * A suspending no-op that accepts an ApiException and ignores it.
 */
package com.nornelix.daqiandy.ui.shortplay

import apierror.ApiException

internal suspend fun emptyTwoArgSuspend(exception: ApiException) {
}
