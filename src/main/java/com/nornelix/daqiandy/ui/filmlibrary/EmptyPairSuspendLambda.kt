package com.nornelix.daqiandy.ui.filmlibrary

import apierror.ApiException

/**
 * 收藏相关请求失败时的默认空回调
 */
val emptyErrorCallback: suspend (ApiException) -> Unit = {}
