/*
 * Decides whether the callback gets true and always delivers the answer on the main thread.
 * Logged-in users get false, and so do guests when isPreparing is false. Only a guest while
 * isPreparing holds triggers a guest order check, keyed by the value from getGuid.
 */
package com.nornelix.daqiandy.ui.filmdetail

import com.bytedance.sdk.openadsdk.core.SharedHelpers
import com.nornelix.base.Success
import com.nornelix.daqiandy.app.DqApplication
import com.nornelix.daqiandy.bean.GuestOrderStateBean
import com.nornelix.daqiandy.requestBody.GuestOrdersBody
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class GuestOrderCheck(
    private val viewModel: VideoContentViewModel,
    private val callback: (Boolean) -> Unit,
) {
    suspend operator fun invoke() {
        if (viewModel.isLogin()) {
            withContext(Dispatchers.Main) { callback(false) }
        } else if (viewModel.isPreparing) {
            // Guests: report whether an anonymous order already exists
            val result = viewModel.vipRepository.checkGuestOrder(GuestOrdersBody(SharedHelpers.getGuid(DqApplication.Companion), null, null, null, null, true))
            // Stays false unless the check succeeds with a non-null body.
            var hasAnonymousOrder = false
            if (result is Success) {
                val guestOrder = result.data as GuestOrderStateBean?
                if (guestOrder != null) {
                    // Comparing with true turns a null flag into false.
                    hasAnonymousOrder = guestOrder.haAnonymousOrder == true
                }
            }
            withContext(Dispatchers.Main) { callback(hasAnonymousOrder) }
        } else {
            withContext(Dispatchers.Main) { callback(false) }
        }
    }
}
