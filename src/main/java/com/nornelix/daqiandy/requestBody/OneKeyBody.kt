/*
 * Holds an access token, a channel and device details for a request.
 */
package com.nornelix.daqiandy.requestBody

/**
 * Only accessToken and channel have no defaults.
 */
data class OneKeyBody(
    var accessToken: String,
    var deviceId: String = "",
    var deviceName: String = "",
    var packageName: String = "",
    var deviceModel: String = "",
    var deviceType: Int = 1,
    var clientType: Int = 1,
    var channel: String
)
