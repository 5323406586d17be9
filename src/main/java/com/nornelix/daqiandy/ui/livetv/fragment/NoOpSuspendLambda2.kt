/*
 * Second error callback of the same kind: it discards the ApiException.
 */
package com.nornelix.daqiandy.ui.livetv.fragment

import apierror.ApiException

class NoOpSuspendLambda2 : suspend (ApiException) -> Unit {
    override suspend fun invoke(error: ApiException) {
    }
}
