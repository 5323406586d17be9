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
        // A value of -1 in lastOrderId or pageNumber means unset and is sent as null. purchaseType
        // is always 9.
        val res = viewModel.vipRepository.upgradeVipProduct(
            UpgradeVipProductBodyBean(
                appVersion = AppUtils.getVersionName(AppContextHelper.getApp()),
                packageName = AppUtils.getPackageName(AppContextHelper.getApp()),
                paymentChannelId = paymentChannelId,
                lastOrderId = if (viewModel.lastOrderId == -1L) null else viewModel.lastOrderId,
                pageNumber = if (viewModel.pageNumber == -1) null else viewModel.pageNumber,
                srcOrderId = srcOrderId,
                purchaseType = 9,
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
                    viewModel.purchaseResult.postValue(it)
                }
            }

            is ErrorResult -> {
                // With neither idCard nor realName, the server message is shown as a toast. With
                // either one present, code 121432 sends the message to redeemMessage, and any
                // other code only posts purchaseFailed.
                if (idCard.isNullOrEmpty() && realName.isNullOrEmpty()) {
                    viewModel.toastStr.postValue(res.exception.msg)
                } else {
                    if (res.exception.code == 121432) {
                        viewModel.redeemMessage.postValue(res.exception.msg)
                    } else {
                        viewModel.purchaseFailed.postValue(true)
                    }
                }
            }

            else -> {}
        }
    }
