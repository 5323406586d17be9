/*
 * Handles an ApiException by doing nothing; the call simply returns.
 */
package com.nornelix.daqiandy.ui.shortvideo

import apierror.ApiException

class ShortVideoAckCoroutine : suspend (ApiException) -> Unit {
    override suspend fun invoke(error: ApiException) {
    }
}
