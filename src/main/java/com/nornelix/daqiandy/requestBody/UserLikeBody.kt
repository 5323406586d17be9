/*
 * Holds a like request whose rating, secure mode and market channel default to the current user,
 * device and app state.
 */
package com.nornelix.daqiandy.requestBody

import app.support2.AppUtils
import com.nornelix.base.bean.User
import com.nornelix.daqiandy.app.AppContextHelper
import com.nornelix.daqiandy.devicefeature.PhoneDataFeatureManager2 as DeviceFeatureViewModel

/**
 * Each default is read when the object is built without that argument, not shared between
 * instances.
 */
data class UserLikeBody(
    var clientType: Int = 1,
    var packageName: String,
    var mode: Int,
    var rating: Int? = User.userPrivacyRating,
    var secure: Int? = DeviceFeatureViewModel.instance.getContentSafeMode(),
    var appMarket: String = AppUtils.getMarketChannel(
        AppContextHelper.getApp()
    )
)
