/*
 * Builds an activity VIP order from device, app and view-model state and submits it to the
 * logged-in or the anonymous endpoint. The outcome is posted to the view model's LiveData: a
 * non-null order goes to orderLive, and an error goes to toastStr, agentLive or activitiesLive,
 * depending on the identity fields and the error code.
 */
package com.nornelix.daqiandy.ui.vip

import app.support2.DeviceInfo
import androidx.media3.exoplayer.f_2
import app.support2.AppUtils
import com.nornelix.base.ErrorResult
import com.nornelix.base.Success
import com.nornelix.daqiandy.app.AppContextHelper
import com.nornelix.daqiandy.app.DqApplication
import com.nornelix.daqiandy.requestBody.ActivityVipOrderRequestBody
import com.nornelix.daqiandy.bean.VipPurchaseProductRespBean

internal suspend fun VipViewModel3.submitPurchase(
    activityId: String,
    paymentChannelId: Int,
    productId: String,
    idCard: String?,
    realName: String?,
) {
    // This is posted before any work, so observers see the payment as in progress for the whole
    // request.
    payStatusLive.postValue(true)
    val isLogin = isLogin()
    val encodedPreference = DeviceInfo.getDeviceId(AppContextHelper.getApp())
    // The sentinel -1 is sent as null; for example, 1700 is sent as "1700".
    val timestamp = if (this.lastSyncTime == -1L) null else this.lastSyncTime.toString()
    val packageName = AppUtils.getPackageName(AppContextHelper.getContext())
    val versionName = AppUtils.getVersionName(AppContextHelper.getContext())
    // An orderSourceId of -1 is sent as null in the same way, and a null pendingPayType is sent as
    // 0.
    val sourceId = if (this.orderSourceId == -1) null else this.orderSourceId
    val paymentType = this.pendingPayType ?: 0

    val requestBody = ActivityVipOrderRequestBody(
        activityId,
        1,
        encodedPreference,
        timestamp,
        packageName,
        versionName,
        paymentChannelId,
        sourceId,
        productId,
        idCard,
        realName,
        paymentType,
    )

    // Guests use their own order endpoint when guest purchases are allowed.
    when (
        val result =
            if (isLogin || !this.canPlayAsGuest) {
                this.vipRepository.activityVipOrder(requestBody)
            } else {
                // This endpoint is reached only when the user is not logged in and canPlayAsGuest
                // is true.
                this.vipRepository.createAnonymousActivityOrder(requestBody)
            }
    ) {
        is Success<*> -> {
            // A successful result with null data posts nothing.
            val orderData = result.data as VipPurchaseProductRespBean?
            if (orderData != null) {
                this.orderLive.postValue(orderData)
            }
        }
        is ErrorResult -> {
            // With neither an ID card nor a real name, the server message is shown as a toast. If
            // either one was given, code 121432 sends the message to agentLive, and every other
            // code posts true to activitiesLive.
            if (idCard.isNullOrEmpty() && realName.isNullOrEmpty()) {
                this.toastStr.postValue(result.exception.msg)
            } else {
                val apiError = result.exception
                if (apiError.code == 121432) {
                    this.agentLive.postValue(apiError.msg)
                } else {
                    this.activitiesLive.postValue(true)
                }
            }
        }
        else -> Unit
    }
}
