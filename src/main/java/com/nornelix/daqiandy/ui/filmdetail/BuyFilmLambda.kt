/*
 * Sends a purchase request for one movie and reports the outcome through the view model's LiveData
 * fields. The request combines app and device details read from the application context with the
 * caller's id card, real name and payment channel. A null movieId returns before anything is
 * posted or sent.
 */
package com.nornelix.daqiandy.ui.filmdetail

import app.support2.AppUtils
import app.support2.DeviceInfo
import com.nornelix.base.ErrorResult
import com.nornelix.base.Success
import com.nornelix.daqiandy.app.AppContextHelper
import com.nornelix.daqiandy.bean.FilmBuyBean
import com.nornelix.daqiandy.requestBody.FilmBuyBody

// 购买电影
internal suspend fun buyFilm(
    viewModel: VideoContentViewModel,
    movieId: Long?,
    idCard: String?,
    paymentChannelId: Int,
    realName: String?
) {
    val id = movieId ?: return
    // Posted before the request is made, so observers get it even when the purchase fails.
    viewModel.commentLiveData.postValue(true)
    val result = viewModel.vipRepository.buyMovie(
        FilmBuyBody(
            AppUtils.getVersionName(AppContextHelper.getApp()).orEmpty(),
            1,
            DeviceInfo.getDeviceId(AppContextHelper.getApp()),
            AppContextHelper.getApp().getGuid(),
            idCard, id, 10,
            AppUtils.getPackageName(AppContextHelper.getApp()),
            paymentChannelId, realName, 60
        )
    )
    when (result) {
        is ErrorResult -> {
            // Errors are routed in order: with neither idCard nor realName given, the server
            // message is toasted; otherwise code 121432 sends the message to loginLiveData, and
            // any other error only sets shareLiveData2.
            if (idCard.isNullOrEmpty() && realName.isNullOrEmpty()) {
                viewModel.toastStr.postValue(result.exception.msg)
            } else if (result.exception.code == 121432) {
                viewModel.loginLiveData.postValue(result.exception.msg)
            } else {
                viewModel.shareLiveData2.postValue(true)
            }
        }
        is Success<*> -> {
            // A success whose data is not a FilmBuyBean is dropped without any post.
            val item = result.data as? FilmBuyBean
            if (item != null) viewModel.reportLiveData.postValue(item)
        }
    }
}
