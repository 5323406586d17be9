/*
 * Accepts an ApiException and discards it; invoke does nothing.
 */
package com.nornelix.daqiandy.member

import apierror.ApiException

class VipNoopScopeCoroutine() : suspend (ApiException) -> Unit {
    override suspend operator fun invoke(p1: ApiException) {
    }
}
