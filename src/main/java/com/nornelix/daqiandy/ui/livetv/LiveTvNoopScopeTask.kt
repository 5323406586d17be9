package com.nornelix.daqiandy.ui.livetv

import apierror.ApiException

/**
 * Error handler that ignores the ApiException and returns at once.
 */
suspend fun LiveTvNoopScopeTask(error: ApiException) {
    // Nothing to do.
}
