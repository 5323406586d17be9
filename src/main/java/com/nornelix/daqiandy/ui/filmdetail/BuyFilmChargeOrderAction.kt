/*
 * Asks the VIP repository whether a purchase exists for the movie, or for an episode of it, and
 * reports the buy status through the callback.
 */
package com.nornelix.daqiandy.ui.filmdetail

import com.nornelix.base.ErrorResult
import com.nornelix.base.Success
import com.nornelix.daqiandy.bean.BuyFilmCharyOrderBean
import com.nornelix.daqiandy.requestBody.BuyFilmCharyOrderBody

private suspend inline fun buyFilmChargeOrderAction(
    episodeId: Long?,
    movieId: Long,
    orderType: Int,
    viewModel: VideoContentViewModel,
    callback: (Int?) -> Unit,
) {
    val body = BuyFilmCharyOrderBody(
        episodeId = episodeId,
        movieId = movieId,
        orderType = orderType
    )

    when (val result = viewModel.vipRepository.existsPurchase(body)) {
        is Success -> {
            // A null data body or a null buyStatus reaches the callback as -1.
            callback((result.data as BuyFilmCharyOrderBean?)?.buyStatus ?: -1)
        }

        is ErrorResult -> {
            // On error the callback is not invoked; only the message is posted as a toast.
            viewModel.toastCenterStr.postValue(result.exception.msg)
        }

        else -> {}
    }
}
