package com.nornelix.daqiandy.ui.filmdetail

import apierror.ApiException

// 这个函数没有任何逻辑
suspend fun noOpCoroutine2(exception: ApiException) {
    // 什么都不做
}
