/*
 * Accepts an ApiException and discards it, so failures passed here are silently dropped.
 */
package com.nornelix.daqiandy.ui.search.fragment

import apierror.ApiException

/** No-op error handler. */
class NoOpFlowLambda : suspend (ApiException) -> Unit {
    override suspend fun invoke(e: ApiException) {}
}
