/*
 * Counts one more login retry, waits one second, then reloads the VIP info.
 */
package com.nornelix.daqiandy.ui.vip

import kotlinx.coroutines.delay

internal suspend fun runCountdown(viewModel: VipViewModel3) {
    val retryCount = viewModel.loginRetryCount
    viewModel.loginRetryCount = retryCount + 1
    delay(1000L)
    viewModel.loadVipInfo()
}
