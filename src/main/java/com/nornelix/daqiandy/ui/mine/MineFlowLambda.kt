package com.nornelix.daqiandy.ui.mine

import apierror.ApiException

/**
 * 忽略异常的挂起代码块
 */
val emptyErrorBlock: suspend (ApiException) -> Unit = {}
