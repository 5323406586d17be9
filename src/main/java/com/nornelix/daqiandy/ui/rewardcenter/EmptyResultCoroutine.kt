package com.nornelix.daqiandy.ui.rewardcenter

import apierror.ApiException

internal class EmptyResultCoroutine : (suspend (ApiException) -> Unit) {
    override suspend fun invoke(it: ApiException) {}
}
