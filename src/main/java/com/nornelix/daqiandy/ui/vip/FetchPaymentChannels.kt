package com.nornelix.daqiandy.ui.vip

import com.nornelix.base.Success
import com.nornelix.daqiandy.app.AppContextHelper
import com.nornelix.daqiandy.bean.VipPaymentChannelBean
import com.nornelix.daqiandy.bean.VipPaymentChannelBodyBean
import com.nornelix.daqiandy.config.AdsConfig
import app.support2.AppUtils

/**
 * Loads the payment channel list. When the user is not logged in and the config
 * flag is set, a separate request is launched instead. An empty list is posted
 * when nothing is returned.
 */
internal suspend fun PremiumPurchaseTaskHolder.fetchPaymentChannels() {
    val isGuestSkip = AdsConfig.isGuestMode()
    // The guest request runs only when the user is logged out and the flag is set. Its failure
    // path still posts an empty list.
    if (isLogin().not() && isGuestSkip) {
        launch(
            { fetchPaymentChannelsAsGuest() },
            { error -> postEmptyChannelList(error) },
            {},
        )
        return
    }

    val s = repository.value
    val result = s.getPaymentChannels(
        VipPaymentChannelBodyBean(
            channel = AppUtils.getAppMetaData(AppContextHelper.getApp(), "UMENG_CHANNEL"),
            packageName = AppUtils.getPackageName(AppContextHelper.getApp())
        )
    )
    if (result is Success) {
        val data = result.data
        if (!data.isNullOrEmpty()) {
            paymentChannelsLiveData.postValue(data as ArrayList<VipPaymentChannelBean>)
            return
        }
    }

    // Reached on an error result or on null or empty data, so observers always get a list and
    // never null.
    paymentChannelsLiveData.postValue(arrayListOf())
}
