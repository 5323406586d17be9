package com.nornelix.daqiandy.requestBody

import app.support2.AppUtils
import com.nornelix.base.bean.User
import com.nornelix.daqiandy.app.AppContextHelper
import com.nornelix.daqiandy.config.ConfigKeys

/**
 * 观影记录入参体
 *  "mode": 0,
 *   "rating": 0
 */
data class HistoryBody(
    var page: Int = 1,
    var size: Int = 10,
    var mode: Int = User.getUserPrivacyLockStatus(),
    var rating: Int? = User.getUserPrivacyRating(),
    var appMarket: String = AppUtils.getMarketChannel(AppContextHelper.getApp()),
    var contentLang: String? = ConfigKeys.getContentLanguage()
)
