/*
 * Yields an empty error handler for launches whose ApiException needs no handling.
 */
package com.nornelix.daqiandy.ui.localplay

import apierror.ApiException

class NoOpLaunchCoroutine {
    operator fun invoke(): suspend (ApiException) -> Unit = {
    }
}
