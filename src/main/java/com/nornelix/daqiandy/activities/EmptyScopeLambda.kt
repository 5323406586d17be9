/*
 * Suspend callback that receives an ApiException, ignores it and returns.
 */
package com.nornelix.daqiandy.activities

import apierror.ApiException

class EmptyScopeLambda : suspend (ApiException) -> Unit {
    override suspend fun invoke(p1: ApiException) {
    }
}
