/*
 * A suspend error handler that ignores the ApiException it receives.
 */
package com.nornelix.daqiandy.ui.videofeature

import apierror.ApiException

class EmptySuspendCoroutine : suspend (ApiException) -> Unit {
    override suspend fun invoke(report: ApiException) {
    }

}
