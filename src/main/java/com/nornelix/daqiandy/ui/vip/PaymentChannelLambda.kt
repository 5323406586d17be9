/*
 * Requests the payment channels for this app build, sending the UMENG_CHANNEL meta-data (empty
 * when absent) and the package name. It then picks the first channel whose redirectType is 2 and
 * either posts it to loading or records a payment event and calls purchaseProduct. Error results,
 * empty lists and lists without a matching channel all end quietly, with nothing posted.
 */
package com.nornelix.daqiandy.ui.vip

import app.analytics.EventTracker
import com.nornelix.base.Success
import com.nornelix.daqiandy.app.AppContextHelper
import com.nornelix.daqiandy.bean.VipPaymentChannelBean
import com.nornelix.daqiandy.bean.VipPaymentChannelBodyBean
import com.nornelix.daqiandy.utils.RegionUtils
import strings.StringUtils
import app.support2.AppUtils

// Loads the payment channels and starts the purchase with the first redirect channel
@Suppress("UNCHECKED_CAST")
suspend fun RenewVipViewModel.loadPaymentChannels() {
    // apiLazy is created on first access here and cast to VipRepository.
    when (val state = (apiLazy.value as VipRepository).getPaymentChannels(
        VipPaymentChannelBodyBean(
            channel = AppUtils.getAppMetaData(AppContextHelper.getApp(), "UMENG_CHANNEL").orEmpty(),
            packageName = AppUtils.getPackageName(AppContextHelper.getApp()),
        )
    )) {
        is Success -> {
            if (state.data.isNullOrEmpty()) {
            } else {
                // The cast assumes the repository returns an ArrayList, not just any list.
                val datas = state.data as ArrayList<VipPaymentChannelBean>
                // List order decides the pick: only the entry at index 0 of the matches is used.
                var filter = datas.filter { it.redirectType == 2 }
                if (filter.isNullOrEmpty()) {
                } else {
                    val channel = filter[0]
                    // In Brazil, a channel without ID card info goes back to the UI instead of starting the purchase
                    if (RegionUtils.isBrazil(AppContextHelper.getApp()) && channel.hasIdCard != true) {
                        loading.postValue(channel)
                    } else {
                        // Event code 18, with the title passed through replaceChars of spaces to
                        // underscores, or an empty string when there is no title.
                        EventTracker.trackPaymentEvent(
                            18,
                            getRenewState(),
                            "",
                            channel.title?.let { StringUtils.replaceChars(it, " ", "_") } ?: "",
                            1L,
                            null,
                        )
                        // A missing channel id or sell info id is sent as 0.
                        purchaseProduct(
                            channel.id ?: 0,
                            sellInfo?.id ?: 0L,
                            null,
                            null
                        )
                    }
                }
            }
        }
        else -> {}
    }
}
