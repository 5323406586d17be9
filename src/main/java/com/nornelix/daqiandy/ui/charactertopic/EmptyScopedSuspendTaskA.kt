package com.nornelix.daqiandy.ui.charactertopic

import apierror.ApiException

// 空实现：接收 ApiException 参数的 suspend 函数
class EmptyScopedSuspendTaskA {
    /**
     * Accepts the ApiException but ignores it, so calling it changes nothing.
     */
    suspend fun invoke(e: ApiException) {
        // 空实现
    }
}
