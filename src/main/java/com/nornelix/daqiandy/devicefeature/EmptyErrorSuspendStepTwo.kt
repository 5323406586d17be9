package com.nornelix.daqiandy.devicefeature

import apierror.ApiException

/**
 * Drops the given ApiException without logging or rethrowing it.
 */
private suspend fun emptyErrorSuspendStepTwo(e: ApiException) {
}
