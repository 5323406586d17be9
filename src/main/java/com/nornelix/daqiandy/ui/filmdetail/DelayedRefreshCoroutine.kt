/*
 * Increments pageNumber, waits one second, then reloads the user's VIP info.
 */
package com.nornelix.daqiandy.ui.filmdetail

import kotlinx.coroutines.delay

suspend fun VideoContentViewModel.delayedRefreshCoroutine() {
    pageNumber++
    delay(1000)
    vipRepository.getUserVipInfo()
}
