/*
 * Error handler for the confirm request that ignores every ApiException it gets.
 */
package com.nornelix.daqiandy.ui.logoff

import apierror.ApiException

class LogOffConfirmRunnable : suspend (ApiException) -> Unit {
    override suspend fun invoke(exception: ApiException) {
    }
}
