/*
 * Decides whether the cricket detail screen shows a scorecard ad and builds the AdsBean for it. It
 * reads the local ad config for id 1051 and stops if that config is missing or disabled. Otherwise
 * it requests the banner config for the same location id from the repository and maps the result
 * through AdsConfig.buildNativeBannerBean. The outcome goes into two outputs that the caller
 * reads: hasScorecardAd and viewModel.adsBean.
 */
package com.nornelix.daqiandy.ui.sportcircketdetail.frg

import com.nornelix.daqiandy.ui.homepage.HomeRepository
import androidx.media3.exoplayer.f_2
import com.nornelix.base.Success
import com.nornelix.daqiandy.app.DqApplication
import com.nornelix.daqiandy.bean.AdNativeBannerBean
import com.nornelix.daqiandy.bean.AdsBean
import com.nornelix.daqiandy.bean.BannerBean
import com.nornelix.daqiandy.config.AdsConfig
import kotlin.jvm.internal.Ref

suspend fun loadScorecardAd(
    viewModel: CricketDetailViewModel,
    hasScorecardAd: Ref.BooleanRef,
) {
    val adsSportsScorecard = AdsConfig.getAdsBeanDefault(
        1051
    )
    // Returning here leaves hasScorecardAd and adsBean unchanged.
    if (adsSportsScorecard == null || !adsSportsScorecard.enable) {
        return
    }
    val params = hashMapOf(
        "clientType" to "1",
        "locationId" to 1051.toString()
    )
    f_2.n(DqApplication, params, "packageName")
    val apiResult = (viewModel.sportRepository.value as HomeRepository).fetchHomeConfig(
        params
    )
    // A non-Success result also leaves both outputs unchanged.
    if (apiResult is Success<*>) {
        val adsData = AdsConfig.buildNativeBannerBean(apiResult.data as BannerBean?)
        // The member-not-show type clears the ad. The third-party type gets an AdsBean with no
        // banner and no size. Any other type carries the banner plus the config's height and
        // width.
        if (adsData.type == AdNativeBannerBean.TYPE_MEMBER_NOT_SHOW) {
            hasScorecardAd.element = false
            viewModel.adsBean = null
        } else {
            if (adsData.type == AdNativeBannerBean.TYPE_NON_MEMBER_SHOW_THIRD) {
                hasScorecardAd.element = true
                viewModel.adsBean = AdsBean(null, "cricket_detail_scorecard_ad", null, null)
            } else {
                hasScorecardAd.element = true
                viewModel.adsBean = AdsBean(
                    adsData.bannerBean,
                    "cricket_detail_scorecard_ad",
                    adsSportsScorecard.height,
                    adsSportsScorecard.width,
                )
            }
        }
    }
}
