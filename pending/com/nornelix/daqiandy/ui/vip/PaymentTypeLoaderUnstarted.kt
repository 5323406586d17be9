/*
 * Unstarted: nothing in the app constructs or calls PaymentTypeLoader, and it reads its view model's vipRepository, which stand
 * nowhere in the tree. It waits here, out of the build, until a screen starts it.
 */
package com.nornelix.daqiandy.ui.vip

import com.nornelix.base.Success
import com.nornelix.daqiandy.app.AppContextHelper
import com.nornelix.daqiandy.member.VipConfig
import app.logging2.AppHelper
import app.support2.AppUtils

// Loads the payment page type for the current channel and stores it.
class PaymentTypeLoader(private val viewModel: VipPurchaseViewModel) {
    suspend operator fun invoke() {
        // The UMENG_CHANNEL manifest meta-data decides which channel's payment type is requested.
        val channelId = AppUtils.getAppMetaData(AppContextHelper.app, "UMENG_CHANNEL")
        val result = viewModel.vipRepository.getPaymentType(channelId)
        if (result is Success) {
            // A successful response without data stores 2; a failure leaves the stored value
            // unchanged.
            val paymentType = result.data?.paymentType ?: 2
            AppHelper.putIntValue(VipConfig.mmkv, "vip_page_type", paymentType)
        }
    }
}
