package com.nornelix.daqiandy.ui.shortvideo

import apierror.ApiException

/**
 * Error handler that ignores the error.
 */
object EmptyContinuation : suspend (ApiException) -> Unit {
    /**
     * Drops the error: nothing is shown, logged or recorded in the state map.
     */
    override suspend fun invoke(error: ApiException) {
    }
}
