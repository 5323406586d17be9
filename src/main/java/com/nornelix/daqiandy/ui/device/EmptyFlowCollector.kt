/*
 * Suspend ApiException handler whose body is empty, so the exception is dropped.
 */
package com.nornelix.daqiandy.ui.device

import apierror.ApiException

class EmptyFlowCollector : suspend (ApiException) -> Unit {
    override suspend fun invoke(exception: ApiException) {

    }
}
