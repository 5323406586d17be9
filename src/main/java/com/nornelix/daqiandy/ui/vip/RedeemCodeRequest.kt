/*
 * Redeems a VIP code through the view model's loader and writes the outcome into the caller's
 * refs: times1 holds the start time and pair holds the result. The call never returns sooner than
 * two seconds after it starts.
 */
package com.nornelix.daqiandy.ui.vip

import app.support2.AppUtils
import app.support2.DeviceInfo
import com.nornelix.base.ErrorResult
import com.nornelix.base.Success
import com.nornelix.daqiandy.app.AppContextHelper
import com.nornelix.daqiandy.bean.VipRedeemCodeBean
import com.nornelix.daqiandy.bean.VipRedeemCodeBodyBean
import kotlinx.coroutines.delay
import kotlin.jvm.internal.Ref

internal class RedeemCodeRequest(
    private val times1: Ref.LongRef,
    private val viewModel: VipViewModel,
    private val redeemCode: String,
    private val movieId: String?,
    private val vipEntryId: Int?,
    private val pair: Ref.ObjectRef<Pair<Boolean, String?>>,
) {
    suspend operator fun invoke() {
        times1.element = System.currentTimeMillis()
        val response1 = viewModel.loader.value.redeemVipCode(
            VipRedeemCodeBodyBean(
                AppUtils.getPackageName(AppContextHelper.getApp()).orEmpty(),
                redeemCode,
                DeviceInfo.getDeviceId(AppContextHelper.getApp()),
                movieId,
                vipEntryId
            )
        )
        // Success yields (true, days as text), using "0" when the data or its days is null; an
        // error yields (false, its message or empty text).
        when (response1) {
            is Success -> pair.element = Pair(true, ((response1.data as VipRedeemCodeBean?)?.days ?: 0).toString())
            is ErrorResult -> pair.element = Pair(false, response1.exception.msg.orEmpty())
        }
        // This pads the call to two seconds: a 500 ms request waits 1500 ms more, and a 2300 ms
        // request waits not at all.
        val cost = System.currentTimeMillis() - times1.element
        if (cost < 2000) {
            delay(2000 - cost)
        }
    }
}
