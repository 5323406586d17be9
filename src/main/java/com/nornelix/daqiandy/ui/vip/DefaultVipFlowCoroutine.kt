package com.nornelix.daqiandy.ui.vip

import apierror.ApiException

/**
 * Takes an ApiException and returns at once, because its body is empty.
 */
internal suspend fun DefaultVipFlowCoroutine(e: ApiException) { }
