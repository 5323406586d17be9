/*
 * A file-private suspend ApiException handler that returns Unit and has no effect.
 */
package com.nornelix.daqiandy.dataplatform

import apierror.ApiException

private class NoopLaunchHandler : suspend (ApiException) -> Unit {
    override suspend fun invoke(p1: ApiException) = Unit
}
