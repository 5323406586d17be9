/*
 * Suspend error handler whose invoke accepts an ApiException and returns without acting.
 */
package com.nornelix.daqiandy.ui.filmdetail

import apierror.ApiException

class IdleSuspendLambda2 : suspend (ApiException) -> Unit {

    override suspend fun invoke(error: ApiException) {
        // The error is ignored.
    }
}
