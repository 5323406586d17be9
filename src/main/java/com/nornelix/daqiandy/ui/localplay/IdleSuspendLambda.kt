/*
 * Declares a suspending function that takes an ApiException and has an empty body, so it returns
 * at once.
 */
package com.nornelix.daqiandy.ui.localplay

import apierror.ApiException

suspend fun idleSuspendLambda(apiException: ApiException) {
}
