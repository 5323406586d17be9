package com.nornelix.daqiandy.app

import apierror.ApiException

/** Does nothing with the given error. */
internal object NoopSuspendAction {
    /**
     * The error is ignored: nothing is logged, rethrown or stored.
     */
    suspend fun run(e: ApiException) {
    }
}
