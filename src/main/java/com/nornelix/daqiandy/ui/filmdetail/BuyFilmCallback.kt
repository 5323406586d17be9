/*
 * Stores the entered name and ID number on the chosen payment channel, then hands a purchase to
 * viewModel.launch with errors shown as a toast and HideLoadingSuspend run on completion.
 */
package com.nornelix.daqiandy.ui.filmdetail

import com.nornelix.daqiandy.bean.VipPaymentChannelBean
import com.nornelix.daqiandy.ui.vip.VipResultCallback

/**
 * 填写实名信息后写回支付渠道, 并通过 viewModel.launch(...) 发起购买。
 */
class BuyFilmCallback(
    private val paymentChannel: VipPaymentChannelBean,
    private val activity: VideoContentActivity
) : VipResultCallback {
    override fun onResult(name: String, cpf: String) {
        paymentChannel.idCard = cpf
        paymentChannel.realName = name
        val viewModel = activity.viewModel
        // Values are copied into locals before launch, so the block uses those taken at callback
        // time; a missing channel id becomes 0.
        val idCard = paymentChannel.idCard
        val movieId = activity.viewModel.getMovieOrNull()?.id
        val paymentChannelId = paymentChannel.id ?: 0
        val realName = paymentChannel.realName
        viewModel.launch(
            block = { buyFilm(viewModel, movieId, idCard, paymentChannelId, realName) },
            error = { viewModel.toastStr.postValue(it.msg) },
            complete = { HideLoadingSuspend(viewModel).run() },
            loading = false
        )
    }
}
