/*
 * An error handler that accepts an ApiException and ignores it.
 */
package com.nornelix.daqiandy.ui.sportvideo

import apierror.ApiException

class EmptySportVideoLambda : suspend (ApiException) -> Unit {
    override suspend fun invoke(exception: ApiException) {
    }
}
