/*
 * Receives an ApiException and ignores it, so the failure has no effect.
 */
package com.nornelix.daqiandy.ui.shortvideo

import apierror.ApiException

class ShortVideoFlowNoopCoroutine : suspend (ApiException) -> Unit {
    override suspend fun invoke(error: ApiException) {
    }
}
