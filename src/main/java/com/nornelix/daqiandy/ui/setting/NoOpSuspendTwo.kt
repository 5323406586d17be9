package com.nornelix.daqiandy.ui.setting

import apierror.ApiException

/**
 * 简单忽略错误的挂起回调。
 */
private suspend fun NoOpSuspendTwo(result: ApiException) {
}
