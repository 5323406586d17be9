/*
 * A suspend ApiException handler that returns without using the exception.
 */
package com.nornelix.daqiandy.ui.filmdetail.fragment

import apierror.ApiException

object EmptyScopeCoroutine : suspend (ApiException) -> Unit {
    override suspend fun invoke(value: ApiException) {
        // 不做任何处理
    }
}
