/*
 * Holds a channel, package name and mode, with rating, client type and market channel filled by
 * defaults when the caller omits them.
 */
package com.nornelix.daqiandy.requestBody

import app.support2.AppUtils
import com.nornelix.base.bean.User
import com.nornelix.daqiandy.app.AppContextHelper

/**
 * Defaults run at each construction, so every instance reads the current User rating and market
 * channel.
 */
data class LiveTvAttentionBody(var channel : String,
                               var packageName : String,
                               var mode : Int,
                               var rating : Int? = User.userPrivacyRating,
                               var clientType : Int = 1,
                               var appMarket: String = AppUtils.getMarketChannel(
                                   AppContextHelper.getApp()
                               )
)
