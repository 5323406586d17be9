/*
 * Builds a paged request: only page is required, size defaults to 10, and the remaining fields are
 * filled from user, app and config helpers.
 */
package com.nornelix.daqiandy.requestBody

import androidx.media3.exoplayer.f_2
import app.support2.AppUtils
import com.nornelix.base.bean.User
import com.nornelix.daqiandy.app.AppContextHelper
import com.nornelix.daqiandy.app.DqApplication
import com.nornelix.daqiandy.config.ConfigKeys

/**
 * Each default is evaluated whenever an instance is built without that argument, so it reflects
 * state at construction.
 */
data class PageSizeBody(
    var page: Int,
    var size: Int = 10,
    var mode: Int = User.getUserPrivacyLockStatus(),
    var rating: Int? = User.getUserPrivacyRating(),
    var channel: String? = f_2.D(DqApplication.Companion),
    var appMarket: String = AppUtils.getMarketChannel(AppContextHelper.getApp()),
    var contentLang: String? = ConfigKeys.getContentLang()
)
