/*
 * Holds the mutable values of a request about one episode of a movie; most optional fields start
 * null, while four are filled from user, device and app helpers.
 */
package com.nornelix.daqiandy.requestBody

import app.support2.AppUtils
import com.nornelix.base.bean.User
import com.nornelix.daqiandy.app.AppContextHelper
import com.nornelix.daqiandy.devicefeature.PhoneDataFeatureManager2 as DeviceFeatureViewModel

/**
 * Those four defaults are evaluated again on each construction that omits them, so they read the
 * state at that moment; the two ids, resolution, mode and firstAccessTime must always be passed.
 */
data class VideoBody(
    var episodeId: String,
    var movieId: String,
    var languageId:Long?=null,
    var resolution: Int?,
    var clientType: Int = 1,
    var mode: Int,
    var rating: Int? = User.getUserPrivacyRating(),
    var secure: Int? = DeviceFeatureViewModel.instance.getContentSafeMode(),
    var firstAccessTime: Long?,
    var nextEpisodeId: Long? = null,
    var apkSignKey: String? = null,
    var channel: String? = null,
    var woolUser: Boolean? = null,
    var androidVersion: String? = AppUtils.getOsVersion(),
    var appMarket: String? = AppUtils.getMarketChannel(AppContextHelper.getApp()),
    var isNewUser: Boolean? = null,
    var cdnDomains: String? = null,
    var useVipCdn: Boolean? = null,
    var download: Boolean? = null,
    var networkType: String? = null,
    var isp: String? = null,
){


}
