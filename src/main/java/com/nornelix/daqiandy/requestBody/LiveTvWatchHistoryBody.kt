/*
 * Has the same fields and defaults as LiveTvAttentionBody: channel, package name and mode are
 * required, and the rest are filled in.
 */
package com.nornelix.daqiandy.requestBody

import app.support2.AppUtils
import com.nornelix.base.bean.User
import com.nornelix.daqiandy.app.AppContextHelper

/**
 * Rating may be passed as null; when it is omitted, User.userPrivacyRating is read at
 * construction.
 */
data class LiveTvWatchHistoryBody(var channel : String,
                               var packageName : String,
                               var mode : Int,
                               var rating : Int? = User.userPrivacyRating,
                               var clientType : Int = 1,
                               var appMarket: String = AppUtils.getMarketChannel(
                                   AppContextHelper.getApp()
                               )
)
