/*
 * Builds a single-item purchase request from app version, device id, guid, package name, the
 * current user's uid and the caller's payment details. It sends the request through the view
 * model's VIP repository, posts the result on success and toasts the error message on failure.
 */
package com.nornelix.daqiandy.ui.filmdetail

import app.store.UserSession
import app.support2.AppUtils
import app.support2.DeviceInfo
import com.nornelix.base.ErrorResult
import com.nornelix.base.Success
import com.nornelix.daqiandy.app.DqApplication
import com.nornelix.daqiandy.requestBody.BuyFilmCharyBody

/** 组装 BuyFilmCharyBody 并提交购买, 成功后 post 购买结果 */
class BuyFilmAction(
    private val movieId: Long?,
    private val viewModel: VideoContentViewModel,
    private val idCard: String,
    private val paymentChannelId: Int,
    private val realName: String,
    private val purchaseType: String,
    private val eId: Long?
) {
    suspend fun run() {
        // With no movie id nothing is posted or sent.
        if (movieId == null) return
        viewModel.commentLiveData.postValue(true)
        // The uid is null when there is no current user, and eId may also be null.
        val body = BuyFilmCharyBody(
            AppUtils.getVersionName(DqApplication.getApp()).orEmpty(),
            1,
            DeviceInfo.getDeviceId(DqApplication.getApp()),
            DqApplication.getApp().getGuid(),
            idCard, movieId, AppUtils.getPackageName(DqApplication.getApp()),
            paymentChannelId,
            realName,
            purchaseType,
            UserSession.getCurrentUser()?.uid,
            eId
        )
        when (val result = viewModel.getVipRepository().buySingleItem(body)) {
            is Success -> {
                // A Success with null data posts nothing.
                result.data?.let {
                    viewModel.reportLiveData.postValue(it)
                }
            }
            is ErrorResult -> viewModel.toastStr.postValue(result.exception.msg)
            else -> {}
        }
    }
}
