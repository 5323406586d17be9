package com.nornelix.daqiandy.ui.vip

import com.nornelix.daqiandy.bean.VipPurchaseProductRespBean
import app.support2.AppUtils
import app.support2.DeviceInfo
import com.nornelix.base.ErrorResult
import com.nornelix.base.Success
import com.nornelix.daqiandy.app.AppContextHelper
import com.nornelix.daqiandy.bean.RenewVipProductBodyBean

/**
 * Places a renewal order for a plan. Success posts the order response; on
 * failure a toast is shown when neither identity field was given, otherwise
 * the agent message is posted for error code 121432 and a failure flag for
 * any other code.
 */
internal suspend fun VipViewModel3.renewVipPurchase(
    paymentChannelId: Int,
    productId: Long,
    idCard: String?,
    realName: String?,
) {
    // Posted before the request. This function never posts false, so anything that resets the flag
    // lies outside it.
    payStatusLive.postValue(true)
    // A value of -1 in lastSyncTime or orderSourceId means unset, and the request sends it as
    // null.
    val s =
        vipRepository.renewVipProduct(
            RenewVipProductBodyBean(
                appVersion = AppUtils.getVersionName(AppContextHelper.getApp()).orEmpty(),
                packageName = AppUtils.getPackageName(AppContextHelper.getApp()).orEmpty(),
                paymentChannelId = paymentChannelId,
                productId = productId,
                movieId = if (lastSyncTime == -1L) null else lastSyncTime,
                vipEntryId = if (orderSourceId == -1) null else orderSourceId,
                deviceId = DeviceInfo.getDeviceId(AppContextHelper.getApp()),
                guid = AppContextHelper.getApp().getGuid(),
                idCard = idCard,
                realName = realName,
            )
        )

    when (s) {
        is Success -> (s.data as VipPurchaseProductRespBean?)?.let { orderLive.postValue(it) }

        is ErrorResult -> {
            // With neither identity field given, the server message is toasted. If either field is
            // present, the error code chooses between the agent message and the failure flag.
            if (idCard.isNullOrEmpty() && realName.isNullOrEmpty()) {
                toastStr.postValue(s.exception.msg)
            } else if (s.exception.code == 121432) {
                agentLive.postValue(s.exception.msg)
            } else {
                activitiesLive.postValue(true)
            }
        }

    }
}
