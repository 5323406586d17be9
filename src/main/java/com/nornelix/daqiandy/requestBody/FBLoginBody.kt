/*
 * Carries login data: device details, an idToken, package and channel info, plus several nullable
 * fields.
 */
package com.nornelix.daqiandy.requestBody

data class FBLoginBody(
    var channel: String,
    var deviceId: String,
    var deviceModel: String,
    var deviceName: String,
    var idToken: String,
    var packageName: String,
    var deviceType: Int,
    var invitationCode: String?,
    var uid: String?,
    var channelName: String?,
    var countryCode: String?,
    var version: String?,
    var token: String? = null,
    var clientType: Int = 1,
    var guid: String?
)
