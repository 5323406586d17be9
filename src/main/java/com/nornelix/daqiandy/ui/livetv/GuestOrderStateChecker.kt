/*
 * Works out a guest-order flag and passes it to the callback exactly once, always on
 * Dispatchers.Main, whichever path is taken.
 */
package com.nornelix.daqiandy.ui.livetv

import com.bytedance.sdk.openadsdk.core.SharedHelpers
import com.nornelix.base.Success
import com.nornelix.daqiandy.app.DqApplication
import com.nornelix.daqiandy.bean.GuestOrderStateBean
import com.nornelix.daqiandy.requestBody.GuestOrdersBody
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Reports through [callback], on the main thread, whether this device holds an anonymous order.
 */
internal suspend fun LiveTvViewModel.checkGuestOrderState(callback: (Boolean) -> Unit) {
    val isLogin = isLogin()
    // A logged-in user gets false at once, with no network call.
    if (isLogin) {
        withContext(Dispatchers.Main) {
            callback.invoke(false)
        }
        return
    }
    val guestState = guestState
    // Only when guestState is exactly false is the answer true with no request; any other value
    // goes on to the server check.
    if (guestState==false) {
        withContext(Dispatchers.Main) {
            callback.invoke(true)
        }
        return
    }
    val deviceId = SharedHelpers.getGuid(DqApplication.Companion)
    val result = streamHelper.value.checkGuestOrder(
        GuestOrdersBody(
            guid = deviceId,
            vipOrder = true
        )
    )
    // A non-Success result or a null body leaves the answer false.
    var hasAnonymousOrder = false
    if (result is Success) {
        hasAnonymousOrder = (result.data as GuestOrderStateBean?)?.haAnonymousOrder == true
    }
    withContext(Dispatchers.Main) {
        callback.invoke(hasAnonymousOrder)
    }
}
