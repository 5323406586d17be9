/*
 * Ignores the exception and sets VipConfig.currentIndex to -1, the load-error state.
 */
package com.nornelix.daqiandy.member

import apierror.ApiException

class VipResetStatusCoroutine() : suspend (ApiException) -> Unit {
    override suspend operator fun invoke(p1: ApiException) {
        VipConfig.mmkv
        VipConfig.currentIndex.set(-1)
    }
}
