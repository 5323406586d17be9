package com.nornelix.daqiandy.app

import apierror.ApiException

/**
 * 空的错误回调
 */
class EmptyCoroutine { suspend fun invoke(exception: ApiException){} }
