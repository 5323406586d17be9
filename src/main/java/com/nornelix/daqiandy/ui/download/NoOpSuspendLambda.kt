/*
 * Takes an ApiException in a suspend call and returns without using it.
 */
package com.nornelix.daqiandy.ui.download

import apierror.ApiException

class NoOpSuspendLambda : suspend (ApiException) -> Unit {
    override suspend fun invoke(exception: ApiException) {
        // Intentionally does nothing.
    }
}
