/*
 * Sends an upgrade order for an existing purchase and reports the outcome through the view model's
 * LiveData fields. It first flags payment as in progress, then builds the request from app, device
 * and view-model values. On success it posts the returned order; on error it routes the message by
 * whether identity details were supplied.
 */
package com.nornelix.daqiandy.ui.vip

import com.nornelix.base.ErrorResult
import com.nornelix.base.Success
import com.nornelix.daqiandy.app.AppContextHelper
import com.nornelix.daqiandy.bean.UpgradeVipProductBodyBean
import app.support2.AppUtils
import app.support2.DeviceInfo

suspend fun upgradeVipPurchaseSuspend(
        viewModel: VipViewModel3,
        paymentChannelId: Int,
        srcOrderId: Long?,
        productId: Long?,
        idCard: String?,
        realName: String?
    ) {
        viewModel.payStatusLive.postValue(true)
        // A lastSyncTime or orderSourceId of -1 is sent as a null movieId or vipEntryId, and
        // orderType is always 9.
        val res = viewModel.vipRepository.upgradeVipProduct(
            UpgradeVipProductBodyBean(
                appVersion = AppUtils.getVersionName(AppContextHelper.getApp()).orEmpty(),
                packageName = AppUtils.getPackageName(AppContextHelper.getApp()).orEmpty(),
                paymentChannelId = paymentChannelId,
                movieId = if (viewModel.lastSyncTime == -1L) null else viewModel.lastSyncTime,
                vipEntryId = if (viewModel.orderSourceId == -1) null else viewModel.orderSourceId,
                srcOrderId = srcOrderId,
                orderType = 9,
                productId = productId,
                deviceId = DeviceInfo.getDeviceId(AppContextHelper.getApp()),
                guid = AppContextHelper.getApp().getGuid(),
                idCard = idCard,
                realName = realName
            )
        )
        when (res) {
            is Success -> {
                // A Success with null data posts nothing.
                res.data?.let {
                    viewModel.orderLive.postValue(it)
                }
            }

            is ErrorResult -> {
                // Without a name or ID card, the error text is toasted. With either one, code
                // 121432 sends the message to agentLive, and any other code sets activitiesLive.
                if (idCard.isNullOrEmpty() && realName.isNullOrEmpty()) {
                    viewModel.toastStr.postValue(res.exception.msg)
                } else {
                    if (res.exception.code == 121432) {
                        viewModel.agentLive.postValue(res.exception.msg)
                    } else {
                        viewModel.activitiesLive.postValue(true)
                    }
                }
            }

            else -> {}
        }
    }
