/*
 * Carries an email login code with device, channel, package and account details; code, packageName
 * and channelName are the only non-null fields.
 */
package com.nornelix.daqiandy.requestBody

/**
 * Nullable fields without defaults, such as channel, countryCode and email, must still be passed
 * explicitly, even as null.
 */
data class EmailLoginBody(
    val code: String,
    val deviceId: String?,
    val deviceName: String = "",
    val deviceModel: String = "",
    val deviceType: Int = 1,
    val clientType: Int = 1,
    /**
     * 渠道
     *
     * */
    var channel: String?,

    /**
     * 包名
     */
    var packageName: String,

    /**
     * 手机区号
     * */
    var mobileArea: String? = null,
    var token: String? = null,
    /**
     * 邀请码
     */
    var invitationCode: String? = null,
    /**
     * 渠道名
     */
    var channelName: String,
    var countryCode: String?,
    var version: String?,
    var email: String?,
    var guid: String?,
    var trustDevice: Boolean?,
)
