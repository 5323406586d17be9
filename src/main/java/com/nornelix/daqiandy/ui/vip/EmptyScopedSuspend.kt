/*
 * Suspending error handler that ignores the ApiException and returns at once.
 */
package com.nornelix.daqiandy.ui.vip

import apierror.ApiException

class EmptyScopedSuspend : suspend (ApiException) -> Unit {

    override suspend fun invoke(value: ApiException) = Unit

}
