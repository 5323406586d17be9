/*
 * Builds a price request from the app guid, the current user's uid (null when signed out) and the
 * Umeng channel, fetches the VIP price, then hands it to PriceLabelUpdater.
 */
package com.nornelix.daqiandy.ui.vip

import com.nornelix.base.Success
import com.nornelix.daqiandy.app.AppContextHelper
import com.nornelix.daqiandy.requestBody.VipPriceBody
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.logging2.AppHelper
import app.store.UserSession
import app.support2.AppUtils

// Fetches the VIP price and updates the labels on the main thread.
class VipPriceLoader(private val fragment: VipPreviewDialogFragment) {
    suspend operator fun invoke() {
        // Any exception while building the body or requesting the price is passed to logCrash, not
        // rethrown.
        try {
            val vipPriceBody = VipPriceBody(
                guid = AppContextHelper.app.guid,
                uid = UserSession.getCurrentUser()?.uid,
                channel = AppUtils.getUmengChannel(AppContextHelper.app))
            val result = fragment.viewModel.vipRepository.getVipPrice(vipPriceBody)
            if (result is Success) {
                // A Success without data gives 0, so the labels are hidden; a non-Success result
                // leaves them unchanged.
                val price = result.data?.price ?: 0
                // Switches to Main because PriceLabelUpdater writes to view bindings.
                withContext(Dispatchers.Main) { PriceLabelUpdater(price, fragment).invoke() }
            }
        } catch (e: Exception) { AppHelper.logCrash(e) }
    }
}
