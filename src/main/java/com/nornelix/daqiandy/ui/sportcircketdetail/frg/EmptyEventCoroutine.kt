/*
 * Error handler for view model launches that discards every ApiException.
 */
package com.nornelix.daqiandy.ui.sportcircketdetail.frg

import apierror.ApiException

class ErrorEventDispatcher : suspend (ApiException) -> Unit {
    // Errors are ignored
    override suspend fun invoke(apiException: ApiException) {
    }
}
