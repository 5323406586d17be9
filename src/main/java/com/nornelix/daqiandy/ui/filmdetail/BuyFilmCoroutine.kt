/*
 * Builds a single-item purchase request from device, app and user details plus the caller's
 * arguments, sends it through vipRepository, and routes the reply: non-null success data goes to
 * reportLiveData, errors go to toastStr.
 */
package com.nornelix.daqiandy.ui.filmdetail

import com.nornelix.base.ErrorResult
import com.nornelix.base.Success
import com.nornelix.daqiandy.app.AppContextHelper
import com.nornelix.daqiandy.requestBody.BuyFilmCharyBody
import app.store.UserSession
import app.support2.AppUtils
import app.support2.DeviceInfo

suspend fun VideoContentViewModel.BuyFilmCoroutine(movieId: Long?,idCard: String, paymentChannelId: Int, realName: String,purchaseType:String?,eId:Long?) {
    // A null movieId returns before anything is posted or sent.
    movieId ?: return

    commentLiveData.postValue(true)

    val versionName = AppUtils.getVersionName(AppContextHelper.getInstance()).orEmpty()
    val devideType = 1
    val uuid = DeviceInfo.getDeviceId(AppContextHelper.getInstance())
    val cid = AppContextHelper.getInstance().getGuid().orEmpty()
    val packageName = AppUtils.getPackageName(AppContextHelper.getInstance())
    val uid = UserSession.getCurrentUser()?.uid
    // Arguments are positional, so their order must match the BuyFilmCharyBody constructor; a null
    // purchaseType is sent as an empty string.
    val body = BuyFilmCharyBody(
        versionName, devideType, uuid, cid, idCard, movieId,
        packageName, paymentChannelId, realName, purchaseType.orEmpty(), uid, eId
    )
    // A Success with null data posts nothing and just returns.
    when (val response = vipRepository.buySingleItem(body)) {
        is Success -> {
            response.data?.let {
                reportLiveData.postValue(it)
                return
            }
        }
        is ErrorResult -> {
            toastStr.postValue(response.exception.msg)
        }
    }
}
