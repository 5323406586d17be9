/*
 * A suspend handler that accepts an ApiException and ignores it, returning at once.
 */
package com.nornelix.daqiandy.ui.shortplay

import apierror.ApiException

class EmptySuspendLambda4 : suspend (ApiException) -> Unit {
    override suspend fun invoke(exception: ApiException) {
        // Intentionally does nothing.
    }
}
