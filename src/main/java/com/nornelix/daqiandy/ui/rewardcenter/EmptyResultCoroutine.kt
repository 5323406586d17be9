package com.nornelix.daqiandy.ui.rewardcenter

import apierror.ApiException

internal class EmptyResultCoroutine : (suspend (ApiException) -> Unit) {
    override suspend fun invoke(it: ApiException) {}
}

/** The name the reward centre's library load gives this error handler. */
internal typealias ResponseInterceptor = EmptyResultCoroutine
