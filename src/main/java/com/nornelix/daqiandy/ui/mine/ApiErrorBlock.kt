package com.nornelix.daqiandy.ui.mine

import apierror.ApiException

/**
 * The exception is discarded: no toast, log or state change follows.
 */
suspend fun ApiErrorBlock(exception: ApiException) {
    // Intentionally does nothing.
}
