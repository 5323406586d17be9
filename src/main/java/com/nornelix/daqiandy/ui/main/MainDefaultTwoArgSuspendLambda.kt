/*
 * Suspend ApiException handler whose empty body ignores the error entirely.
 */
package com.nornelix.daqiandy.ui.main

import apierror.ApiException

class MainDefaultTwoArgSuspendLambda : suspend (ApiException) -> Unit {
    override suspend fun invoke(p1: ApiException) {}
}
