package com.nornelix.daqiandy.ui.main

import apierror.ApiException

/**
 * Suspend handler taking an ApiException; its body is empty and does nothing.
 */
class MainTwoArgSuspendLambda : suspend (ApiException) -> Unit {
    override suspend fun invoke(p1: ApiException) {}
}
