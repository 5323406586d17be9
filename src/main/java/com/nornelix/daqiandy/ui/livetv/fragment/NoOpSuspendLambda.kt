/*
 * Error callback that ignores the ApiException it receives and does nothing.
 */
package com.nornelix.daqiandy.ui.livetv.fragment

import apierror.ApiException

class NoOpSuspendLambda : suspend (ApiException) -> Unit {
    override suspend fun invoke(error: ApiException) {
    }
}
