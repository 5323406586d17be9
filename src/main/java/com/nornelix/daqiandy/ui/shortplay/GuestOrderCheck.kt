/*
 * Reports to a Boolean callback, always on the main dispatcher, whether the user counts as having
 * an order. Logged-in users get true and an unpaused view model gets false. Otherwise a single
 * guest order query, keyed by the device guid, decides.
 */
package com.nornelix.daqiandy.ui.shortplay

import com.bytedance.sdk.openadsdk.core.SharedHelpers
import com.nornelix.base.Success
import com.nornelix.daqiandy.app.DqApplication
import com.nornelix.daqiandy.requestBody.GuestOrdersBody
import com.nornelix.daqiandy.ui.vip.VipRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun ShortPlayViewModel.guestOrderCheck(callback: (Boolean) -> Unit) {
    if (isLogin()) {
        withContext(Dispatchers.Main) {
            callback(true)
        }
    } else if (!isPaused) {
        withContext(Dispatchers.Main) {
            callback(false)
        }
    } else {
        // Skip when a guest order query has already been started
        if (hasInit.get()) {
            return
        }
        // Set before the request, so later calls return at the check above without invoking the
        // callback; nothing here resets it.
        hasInit.set(true)

        val body = GuestOrdersBody(SharedHelpers.getGuid(DqApplication), null, null, null, null, true)
        when (val result = (lazySixth.value as VipRepository).checkGuestOrder(body)) {
            is Success -> {
                // Stays false when the response has no data or haAnonymousOrder is null.
                var st = false
                result.data?.let { guestOrdersData ->
                    st = guestOrdersData.haAnonymousOrder == true
                }
                withContext(Dispatchers.Main) {
                    callback(st)
                }
            }

            else -> {
                withContext(Dispatchers.Main) {
                    callback(false)
                }
            }
        }
    }
}
