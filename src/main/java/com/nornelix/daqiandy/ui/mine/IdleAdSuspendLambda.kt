/*
 * Accepts an ApiException and returns at once without using it.
 */
package com.nornelix.daqiandy.ui.mine

import apierror.ApiException

internal suspend fun idleAdSuspendLambda(apiException: ApiException) {
}
