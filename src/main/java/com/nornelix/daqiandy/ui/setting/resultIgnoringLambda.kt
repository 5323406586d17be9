package com.nornelix.daqiandy.ui.setting

import apierror.ApiException

/**
 * 忽略错误的回调
 */
internal val ignoreErrorLambda: suspend (ApiException) -> Unit = { }
