/*
 * Suspend error callback for an ApiException whose invoke does nothing.
 */
package com.nornelix.daqiandy.ui.mine

import apierror.ApiException

class ApiErrorHandler : suspend (ApiException) -> Unit {
    override suspend fun invoke(exception: ApiException) {
    }
}
