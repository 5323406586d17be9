/*
 * Provides a suspend ApiException callback whose invocation has no effect.
 */
package com.nornelix.daqiandy.ui.mine

import apierror.ApiException

class EmptyCoroutineAction : suspend (ApiException) -> Unit {
    override suspend operator fun invoke(it: ApiException) {
        // The error is ignored.
    }
}
