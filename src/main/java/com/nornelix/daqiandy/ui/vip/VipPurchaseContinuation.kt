/*
 * Places a VIP product order for VipViewModel3 and routes the result into its LiveData.
 * payStatusLive gets true before the request. The same body goes to anonymousBuyVipProduct for a
 * user who is not logged in while canPlayAsGuest is set, and to buyVipProduct otherwise. A result
 * that is neither Success nor ErrorResult posts nothing further.
 */
package com.nornelix.daqiandy.ui.vip

import com.nornelix.base.ErrorResult
import com.nornelix.base.Success
import com.nornelix.daqiandy.app.AppContextHelper
import com.nornelix.daqiandy.bean.RenewVipProductBodyBean
import com.nornelix.daqiandy.bean.VipPurchaseProductRespBean
import app.support2.AppUtils
import app.support2.DeviceInfo

internal suspend fun VipViewModel3.vipPurchaseContinuation(paymentChannelId: Int, productId: Long, idCard: String?, realName: String?) {
        payStatusLive.postValue(true)
        val isLoginUser = isLogin()
        val rawData = if (!isLoginUser && canPlayAsGuest) {
            // In both bodies -1 marks an unset value and is sent as null: lastSyncTime -1 gives
            // movieId null, 42 gives 42, and orderSourceId maps to vipEntryId the same way.
            vipRepository.anonymousBuyVipProduct(
                RenewVipProductBodyBean(
                    AppUtils.getVersionName(AppContextHelper.getApp()).orEmpty(),
                    AppUtils.getPackageName(AppContextHelper.getApp()).orEmpty(),
                    paymentChannelId = paymentChannelId,
                    productId = productId,
                    movieId = if (lastSyncTime == -1L) null else lastSyncTime,
                    vipEntryId = if (orderSourceId == -1) null else orderSourceId,
                    deviceId = DeviceInfo.getDeviceId(AppContextHelper.getApp()),
                    guid = AppContextHelper.getApp().getGuid(),
                    idCard = idCard,
                    realName = realName
                )
            )
        } else {
            vipRepository.buyVipProduct(
                RenewVipProductBodyBean(
                    AppUtils.getVersionName(AppContextHelper.getApp()).orEmpty(),
                    AppUtils.getPackageName(AppContextHelper.getApp()).orEmpty(),
                    paymentChannelId = paymentChannelId,
                    productId = productId,
                    movieId = if (lastSyncTime == -1L) null else lastSyncTime,
                    vipEntryId = if (orderSourceId == -1) null else orderSourceId,
                    deviceId = DeviceInfo.getDeviceId(AppContextHelper.getApp()),
                    guid = AppContextHelper.getApp().getGuid(),
                    idCard = idCard,
                    realName = realName
                )
            )
        }
        if (rawData is Success<*>) {
            // A null body posts nothing; startDownload runs only when orderId is non-null, while
            // orderLive is posted either way.
            val orderBean = rawData.data as VipPurchaseProductRespBean?
            if (orderBean != null) {
                val orderNoString = orderBean.orderId
                if (orderNoString != null) {
                    startDownload(AppContextHelper.getApp(), "0", orderNoString)
                }
                orderLive.postValue(orderBean)
            }
        } else if (rawData is ErrorResult) {
            // Supplying either an id card or a real name picks this branch: error code 121432
            // posts its message to agentLive, and any other code posts true to activitiesLive.
            if (!idCard.isNullOrEmpty() || !realName.isNullOrEmpty()) {
                val ex = rawData.exception
                if (ex.code == 121432) {
                    agentLive.postValue(ex.msg)
                } else {
                    activitiesLive.postValue(true)
                }
            } else {
                // Without identity details, every error message goes to toastStr.
                val exception = rawData.exception
                toastStr.postValue(exception.msg)
            }
        }
}
