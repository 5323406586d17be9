package com.nornelix.daqiandy.devicefeature

import apierror.ApiException

/**
 * Ignores its ApiException; the error goes no further from here.
 */
private suspend fun emptyErrorSuspendStepThree(e: ApiException) {
}
