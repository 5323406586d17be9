/*
 * Error callback for SafeLaunchBlock that ignores the ApiException it receives.
 */
package com.nornelix.daqiandy.member

import apierror.ApiException

internal class NoOpSuspendActionWithArg : suspend (ApiException) -> Unit {
    override suspend fun invoke(arg: ApiException) {
    }
}
