/*
 * A suspend handler that accepts an ApiException and returns without acting on it.
 */
package com.nornelix.daqiandy.ui.search

import apierror.ApiException

class NoOpTwoArgLambda : suspend (ApiException) -> Unit {

    // The error is ignored
    override suspend fun invoke(exception: ApiException) {
    }
}
