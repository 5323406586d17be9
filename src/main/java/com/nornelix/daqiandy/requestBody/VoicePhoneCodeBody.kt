package com.nornelix.daqiandy.requestBody

/**
 *  type 1其他, 2注册
 */
data class VoicePhoneCodeBody(
    var language: String,
    var mobile: String,
    var mobileArea: String,
    var packageName: String,
    var type: Int = 2,
    var validate: String? = null,
)
