/*
 * Fetches the payment channel list for this install, sending channel, device id and guid, and
 * posts it to the holder's paymentChannels.
 */
package com.nornelix.daqiandy.ui.vip

import app.support2.AppUtils
import app.support2.DeviceInfo
import com.nornelix.base.Success
import com.nornelix.daqiandy.app.DqApplication
import com.nornelix.daqiandy.bean.VipPaymentChannelBean

internal suspend fun loadPaymentChannels(holder: PremiumPurchaseTaskHolder) {
    val params = HashMap<String, Any?>()
    params["channel"] = AppUtils.getChannel(DqApplication.getApp())
    params["deviceId"] = DeviceInfo.getDeviceId(DqApplication.getApp())
    params["guid"] = DqApplication.getApp().getGuid()
    val result = holder.repository.value.getPaymentChannelList(params as HashMap<String, String>)
    // A failed call, or a success whose list is null or empty, falls to the else branch, so
    // observers get an empty ArrayList, never null.
    val data = if (result is Success && !(result.data as Collection<*>?).isNullOrEmpty()) {
        result.data as ArrayList<VipPaymentChannelBean>
    } else {
        ArrayList()
    }
    holder.paymentChannels.postValue(data)
}
