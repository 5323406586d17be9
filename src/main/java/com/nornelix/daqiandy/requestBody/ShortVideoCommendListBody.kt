/*
 * Holds request parameters for the short-video recommend list, paging ten items by default.
 */
package com.nornelix.daqiandy.requestBody

import app.support2.AppUtils as ChannelUtils
import com.nornelix.base.bean.User
import com.nornelix.daqiandy.app.AppContextHelper
import com.nornelix.daqiandy.devicefeature.PhoneDataFeatureManager2 as DeviceFeatureViewModel

/**
 * Rating, secure and appMarket defaults are fetched at construction whenever the caller omits
 * them, so each instance reads the values current then.
 */
data class ShortVideoCommendListBody(
    var deviceId: String,
    var size: Int = 10,     //每页条
    var clientType: Int = 1,
    var packageName: String,        //包名
    var mode: Int,  //用户性别
    var rating: Int? = User.getUserPrivacyRating(),     //年龄分级
    var secure: Int? = DeviceFeatureViewModel.instance.getContentSafeMode(),        //内容过滤模式
    var appMarket: String? = ChannelUtils.getMarketChannel(AppContextHelper.getApp()),
)
