/*
 * Request body for a paged watch-library list query; mode is the only field without a default.
 */
package com.nornelix.daqiandy.requestBody

import com.nornelix.base.bean.User
import com.nornelix.daqiandy.app.DqApplication
import app.support2.AppUtils

/**
 * The rating and appMarket defaults are read again each time an instance is built.
 */
data class WatchLibListBody(
    var page: Int = 1,
    var size: Int = 10,
    var clientType: Int = 1,//	设备类型：0=Android 1=ios
    var mode: Int,
    var rating: Int? = User.userPrivacyRating,//	用户可观看的内容等级,null不过滤：0-全部，16-one6(16+)以上，18-one8(18+)以上,
    var appMarket: String = AppUtils.getMarketChannel(DqApplication.getApp()),
)
