/*
 * Suspend callback taking an ApiException that discards it without acting.
 */
package com.nornelix.daqiandy.activities

import apierror.ApiException

class NoOpScopeLambda : suspend (ApiException) -> Unit {
    override suspend fun invoke(p1: ApiException) {
    }
}
