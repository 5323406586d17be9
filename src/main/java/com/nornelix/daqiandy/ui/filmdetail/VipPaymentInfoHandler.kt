/*
 * Receives the name and CPF the user entered for a VIP payment channel, and then asks the view
 * model to request the video download.
 */
package com.nornelix.daqiandy.ui.filmdetail

import com.nornelix.daqiandy.bean.VipPaymentChannelBean
import com.nornelix.daqiandy.ui.vip.VipResultCallback

class VipPaymentInfoHandler(
    private val paymentChannel: VipPaymentChannelBean,
    private val activity: VideoContentActivity,
    private val movieId: Long?,
) : VipResultCallback {
    override fun onResult(
        name: String,
        cpf: String
    ) {
        // The channel bean is changed in place, so it keeps the entered values after this call.
        paymentChannel.idCard = cpf
        paymentChannel.realName = name
        // A null channel id is sent as 0. Both the activity's current movie id and the movieId
        // given at construction are passed.
        activity.viewModel.requestDownloadVideo(
            paymentChannel.idCard,
            activity.viewModel.movie?.id,
            paymentChannel.id ?: 0,paymentChannel.realName,movieId
        )
    }
}
