/*
 * Asks the server for a renewal reminder and hands the result to a callback on the main thread.
 * The check stops early, without calling back, when the ad flag is false, when there is no user
 * token, or when VipManager.isFreeTierAllowed() is false. Only a Success response with non-null
 * data reaches the callback, and every other response is dropped.
 */
package com.nornelix.daqiandy.member

import androidx.media3.exoplayer.f_2
import com.nornelix.base.Success
import com.nornelix.daqiandy.app.DqApplication
import com.nornelix.daqiandy.bean.AdsStateBean
import com.nornelix.daqiandy.bean.RenewRemindBean
import com.nornelix.daqiandy.config.AdsConfig
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.store.UserSession
import app.support2.AppUtils

internal suspend fun VipManager.renewRemindCheck(callBack: ((RenewRemindBean) -> Unit)?) {
    // The flag is loaded on the first call and kept. A false flag, loaded now or before, stops the
    // check.
    if (vipState == null) {
        adsStateBean = AdsConfig.getAdsBean(1062) as AdsStateBean?
        vipState = adsStateBean?.enable == true
    }
    //如果还是false就直接跳出
    if (vipState == false) return
    // A logged-out user, or a user whose token is null, ends the check here.
    UserSession.getCurrentUser()?.token ?: return
    if (!VipManager.isFreeTierAllowed()) return

    val params = f_2.m("clientType", "1").apply {
        // A null channel is sent as an empty string rather than left out.
        put("channel", AppUtils.getUmengChannel(DqApplication.getApp()).orEmpty())
    }
    when (val responseObject = vipRepository.renewRemind(
        params
    )) {
        is Success<*> -> {
            val dataBean = responseObject.data as RenewRemindBean? ?: return
            // The callback runs on Dispatchers.Main, so it may touch UI.
            withContext(Dispatchers.Main) {
                renewRemindCallback(callBack, dataBean)
            }
        }

        else -> {

        }
    }
}
