/*
 * Asks the repository for payment channels matching this app's UMENG_CHANNEL meta-data and package
 * name. It posts the returned data to paymentChannelsLiveData, or the error's text to toastStr.
 */
package com.nornelix.daqiandy.ui.vip

import com.nornelix.base.ErrorResult
import com.nornelix.base.Success
import com.nornelix.daqiandy.app.AppContextHelper
import com.nornelix.daqiandy.bean.VipPaymentChannelBodyBean
import app.support2.AppUtils

suspend fun PremiumPurchaseTaskHolder.fetchPaymentChannelsSuspend() {
    when (
        val result =
            repository.value.getPaymentChannels(
                VipPaymentChannelBodyBean(
                    channel = AppUtils.getAppMetaData(AppContextHelper.getApp(), "UMENG_CHANNEL"),
                    packageName = AppUtils.getPackageName(AppContextHelper.getApp()),
                ),
            )
    ) {
        is Success -> {
            // A Success with null data posts nothing, so observers keep whatever list they last
            // received.
            result.data?.let {
                paymentChannelsLiveData.postValue(it)
            }
        }

        is ErrorResult -> {
            toastStr.postValue(result.exception.errorText())
        }

        else -> Unit
    }
}
