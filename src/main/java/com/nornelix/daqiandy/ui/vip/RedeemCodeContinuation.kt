/*
 * Places a redeem-code agent order through the view model's repository and routes the outcome to
 * its LiveData. payStatusLive goes true first, a success posts the order bean, and an error is
 * sent to one of three places depending on whether the user gave identity details.
 */
package com.nornelix.daqiandy.ui.vip

import com.nornelix.daqiandy.bean.VipPurchaseProductRespBean
import app.support2.AppUtils
import app.support2.DeviceInfo
import com.nornelix.base.ErrorResult
import com.nornelix.base.Success
import com.nornelix.daqiandy.app.DqApplication
import com.nornelix.daqiandy.bean.RedeemCodeProductBean

internal suspend fun redeemCode(
    viewModel: VipViewModel3,
    paymentChannelId: Int,
    productId: Long,
    idCard: String?,
    realName: String?,
    agentOrderId: Long?
) {
    viewModel.payStatusLive.postValue(true)
    // A value of -1 in lastSyncTime or orderSourceId is sent as null; orderType is always 9 for
    // this call.
    val r = viewModel.vipRepository.redeemCodeAgentOrder(
        RedeemCodeProductBean(
            appVersion = AppUtils.getVersionName(DqApplication.getApp()).orEmpty(),
            packageName = AppUtils.getPackageName(DqApplication.getApp()).orEmpty(),
            paymentChannelId = paymentChannelId,
            productId = productId,
            movieId = if (viewModel.lastSyncTime == -1L) null else viewModel.lastSyncTime,
            orderType = 9,
            vipEntryId = if (viewModel.orderSourceId == -1) null else viewModel.orderSourceId,
            idCard = idCard,
            realName = realName,
            deviceId = DeviceInfo.getDeviceId(DqApplication.getApp()),
            guid = DqApplication.getApp().getGuid(),
            agentOrderId = agentOrderId
        )
    )
    // Any other result type posts nothing further, so this function leaves payStatusLive at true.
    when (r) {
        is Success -> {
            (r.data as VipPurchaseProductRespBean?)?.let {
                viewModel.orderLive.postValue(it)
            }
        }

        is ErrorResult -> {
            // With neither an ID card nor a real name the server message is toasted; with either
            // given, code 121432 posts the message to agentLive and any other code sets
            // activitiesLive to true.
            if (idCard.isNullOrEmpty() && realName.isNullOrEmpty()) {
                viewModel.toastStr.postValue(r.exception.msg)
            } else if (r.exception.code == 121432) {
                viewModel.agentLive.postValue(r.exception.msg)
            } else {
                viewModel.activitiesLive.postValue(true)
            }
        }

        else -> {

        }

    }
}
