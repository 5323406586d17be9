/*
 * Places a VIP product order for the film detail screen and reports the outcome through the view
 * model's LiveData fields. It first posts true to commentLiveData, then builds an order request
 * from the constructor arguments and the app package and version. It picks the anonymous order
 * endpoint when the user is not logged in and the view model is preparing, and the regular one
 * otherwise. Success posts the response bean to vipState, while errors are routed by whether
 * identity details were supplied.
 */
package com.nornelix.daqiandy.ui.filmdetail

import androidx.media3.exoplayer.f_2
import app.support2.AppUtils
import com.nornelix.base.ErrorResult
import com.nornelix.base.Success
import com.nornelix.daqiandy.app.AppContextHelper
import com.nornelix.daqiandy.app.DqApplication
import com.nornelix.daqiandy.bean.VipPurchaseProductRespBean
import com.nornelix.daqiandy.requestBody.ActivityVipOrderRequestBody

class PurchaseVipProductCoroutine(
    private val viewModel: VideoContentViewModel,
    private val selectMonth: Int?,
    private val activityId: String,
    private val paymentChannelId: Int,
    private val productId: String,
    private val idCard: String?,
    private val realName: String?
) {
    suspend operator fun invoke() {
            viewModel.commentLiveData.postValue(true)
            val isLogin = viewModel.isLogin()
            val userRepository = viewModel.vipRepository
            // A movieId of -1 is sent as null, and a null selectMonth is sent as 0.
            val actVipPurchaseReqBean = ActivityVipOrderRequestBody(
                activityId,
                1,
                f_2.d(DqApplication.Companion),
                if (viewModel.movieId != -1L) viewModel.movieId.toString() else null,
                AppUtils.getPackageName(AppContextHelper.getApp()),
                AppUtils.getVersionName(AppContextHelper.getApp()),
                paymentChannelId,
                66,
                productId,
                idCard,
                realName,
                selectMonth ?: 0
            )
            // A logged-in user always goes through activityVipOrder, whatever isPreparing holds.
            val apiResult = if (!isLogin && viewModel.isPreparing) {
                userRepository.createAnonymousActivityOrder(actVipPurchaseReqBean)
            } else {
                userRepository.activityVipOrder(actVipPurchaseReqBean)
            }
            when (apiResult) {
                is Success<*> -> {
                    (apiResult as Success<VipPurchaseProductRespBean>).data?.let {
                        // A Success with null data posts nothing, so observers see no state
                        // change.
                        viewModel.vipState.postValue(it)
                    }
                }

                is ErrorResult -> {
                    // When idCard and realName are both null or empty, the error message is
                    // toasted directly; if either one is present, the code below handles the error
                    // instead.
                    if (idCard.isNullOrEmpty() && realName.isNullOrEmpty()) {
                        viewModel.toastStr.postValue(apiResult.exception.msg)
                    } else {
                        val apiError = apiResult.exception
                        // error code 121432 is reported with its message, other errors only as a flag
                        if (apiError.code == 121432) {
                            viewModel.loginLiveData.postValue(apiError.msg)
                        } else {
                            // Only a flag is posted here, so the server message for these errors
                            // is dropped.
                            viewModel.shareLiveData2.postValue(true)
                        }
                    }
                }
            }
    }
}
