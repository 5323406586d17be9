/*
 * Suspending function that takes an ApiException and ignores it.
 */
package com.nornelix.daqiandy.member

import apierror.ApiException

internal suspend fun noOpCoroutineTwoArg(
    arg1: ApiException
) {
}
