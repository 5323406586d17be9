package com.nornelix.daqiandy.ui.mine

import apierror.ApiException

/**
 * 不做任何处理的错误回调
 */
internal val silentErrorHandler: suspend (ApiException) -> Unit = {}
