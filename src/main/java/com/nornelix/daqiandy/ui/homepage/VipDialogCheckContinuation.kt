/*
 * Decides whether to show an ad banner from the stored film-play record. The record's
 * showDialogCount picks a modulus of 3, 6 or 9 for playCount, and the process goes on only when
 * the remainder is zero and the local VIP check fails. Logged-in users get a server VIP check,
 * whose result is saved back into the record, and reach the banner step only when the server
 * returns false. Logged-out users go straight to the banner step. That step needs an enabled ad
 * config for 1037 and a non-null loadHomeConfig(2) result, then stores both and posts true to
 * bannerVisibleLiveData.
 */
package com.nornelix.daqiandy.ui.homepage

import com.nornelix.base.Success
import com.nornelix.daqiandy.bean.AdsStateBean
import com.nornelix.daqiandy.bean.UserFilmPlayBean
import com.nornelix.daqiandy.config.AdsConfig
import com.nornelix.daqiandy.config.ConfigKeys
import com.nornelix.daqiandy.member.VipManager
import app.logging2.AppHelper

suspend fun HomeViewModel.vipDialogCheckContinuation() {
    var userFilmPlayBean = AppHelper.getObjectValue(
        ConfigKeys.mmkv,
        ConfigKeys.userFilmPlayKey,
        UserFilmPlayBean::class.java
    ) as UserFilmPlayBean?
    if (userFilmPlayBean != null && userFilmPlayBean!!.showDialogCount <= 3) {
        // Example: showDialogCount 1 with playCount 12 gives 12 % 6 = 0 and goes on, while
        // playCount 10 gives 4 and stops. Counts 2 and 3 both use 9.
        var count = when (userFilmPlayBean!!.showDialogCount) {
            0 -> userFilmPlayBean!!.playCount % 3
            1 -> userFilmPlayBean!!.playCount % 6
            else -> userFilmPlayBean!!.playCount % 9
        }

        AppHelper.logInfoTagged(
            "getUserVipData=====showDialogCount===" + userFilmPlayBean!!.showDialogCount +
                    "===count===" + count + "==userVipPlayCount.playCount==" + userFilmPlayBean!!.playCount
        )
        if (count == 0) {
            // Because the local check comes first, a valid VIP triggers no network call.
            if (!VipManager.lazyHolder.value.isVipValid()) {
                if (isLogin()) {
                    //如果登录了，先判断是否是vip
                    when (val vipResponse = vipRepositoryLazy.value.getVipState()) {
                        is Success -> {
                            // Null data is saved as false.
                            userFilmPlayBean!!.isVipUser = vipResponse.data ?: false
                            AppHelper.putObjectValue(
                                ConfigKeys.mmkv,
                                ConfigKeys.userFilmPlayKey,
                                userFilmPlayBean!!
                            )
                            // Null data does not equal false, so it saves isVipUser as false but
                            // loads no banner.
                            if (vipResponse.data == false) {
                                val adsStateBean =
                                    AdsConfig.getAdsBeanDefault(1037) as AdsStateBean?
                                if (adsStateBean != null && adsStateBean.enable) {
                                    this.adsStateBean = adsStateBean
                                    val bannerRep = loadHomeConfig(2)
                                    // An error or null data leaves the previous adsBanner in place
                                    // and posts nothing.
                                    if (bannerRep is Success) {
                                        val bannerBean = bannerRep.data
                                        if (bannerBean != null) {
                                            this.adsBanner = bannerBean
                                            bannerVisibleLiveData.postValue(true)
                                        }
                                    }
                                }
                            }
                        }
                        else -> {}
                    }
                } else {
                    // This path does not check the server's VIP state and does not save the
                    // record.
                    val adsStateBean = AdsConfig.getAdsBeanDefault(1037) as AdsStateBean?
                    if (adsStateBean != null && adsStateBean.enable) {
                        this.adsStateBean = adsStateBean
                        val bannerRep = loadHomeConfig(2)
                        if (bannerRep is Success) {
                            val bannerBean = bannerRep.data
                            if (bannerBean != null) {
                                this.adsBanner = bannerBean
                                bannerVisibleLiveData.postValue(true)
                            }
                        }
                    }
                }
            }
        }
    }
}
