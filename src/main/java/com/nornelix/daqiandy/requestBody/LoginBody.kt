/*
 * Gathers a phone login's inputs: mobile number, code, device details, channel data and package
 * name.
 */
package com.nornelix.daqiandy.requestBody

/**
 * deviceName and deviceModel default to empty, and deviceType and clientType default to 1
 * (Android). The trailing nullable fields have no defaults, so callers must pass them, even as
 * null.
 */
data class LoginBody(
    val mobile:String,
    val code: String,
    val deviceId: String?,
    val deviceName: String = "", //设备名称
    val deviceModel: String = "", //设备型号 eg：Xiaomi 11 Pro
    val deviceType: Int = 1, //1、Android 2、iOS
    val clientType: Int = 1, //登录平台 1：ANDROID 2：IOS
    var channel: String,//渠道号
    var packageName: String,
    var mobileArea: String ?= null,
    var token: String ?= null,
    var invitationCode: String ?= null,
    var channelName: String?, var countryCode: String?, var version: String?, var guid: String?, var trustDevice: Boolean?
)
