package com.nornelix.daqiandy.devicefeature

import apierror.ApiException

/**
 * Ignores the ApiException it is given; nothing is logged or rethrown.
 */
private suspend fun emptyErrorSuspendStep(e: ApiException) {
}
