/*
 * Suspend handler taking an ApiException that ignores it and returns at once.
 */
package com.nornelix.daqiandy.member

import apierror.ApiException

class NoopScopeCoroutine() : suspend (ApiException) -> Unit {
    override suspend operator fun invoke(p1: ApiException) {
    }
}
