package com.nornelix.daqiandy.ui.vip

import apierror.ApiException

/**
 * 空Flow收集: ApiException 错误Flow收集
 */
class NoOpFlowCoroutine {
    /**
     * The ApiException is discarded with no toast, log or state change.
     */
    suspend fun execute(it: ApiException) {
        // Empty
    }
}
