/*
 * Copies the VIP result's name and CPF onto the payment channel, then requests HD video using them
 * and the current movie and episode ids.
 */
package com.nornelix.daqiandy.ui.filmdetail

import com.nornelix.daqiandy.bean.VipPaymentChannelBean
import com.nornelix.daqiandy.ui.vip.VipResultCallback

class VipPaymentInfoCallback(
    val channel: VipPaymentChannelBean,
    val activity: VideoContentActivity
) : VipResultCallback {
    override fun onResult(name: String, cpf: String) {
        channel.idCard = cpf
        channel.realName = name
        // A null channel id becomes aid 0, and a missing movie or episode yields a null id.
        activity.viewModel.requestHdVideo(
            idCard = channel.idCard,
            mid = activity.viewModel.getMovieOrNull()?.id,
            aid = channel.id ?: 0,
            realName = channel.realName,
            eid = activity.viewModel.getCurrentEpisode()?.id
        )
    }
}
