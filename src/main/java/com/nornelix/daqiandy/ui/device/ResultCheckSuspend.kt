package com.nornelix.daqiandy.ui.device

import apierror.ApiException

/**
 * Error handler that ignores the failure.
 */
suspend fun resultCheckSuspend(error: ApiException) {
}
