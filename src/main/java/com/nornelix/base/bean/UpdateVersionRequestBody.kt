package com.nornelix.base.bean

import app.support2.AppUtils

/**
 * androidVersion takes AppUtils.getSystemVersion() at construction whenever the caller omits it.
 */
data class UpdateVersionRequestBody(
    var channel: String?,
    var clientType: String?,
    var deviceId: String?,
    var version: String?,
    var versionCode: Int?,
    var apkSignKey: String?,
    var androidVersion: String? = AppUtils.getSystemVersion(),
)
