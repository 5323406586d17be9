/*
 * Only deviceId is required, deviceType defaults to 1, and every other field defaults to null.
 */
package com.nornelix.daqiandy.requestBody

/**
 * A plain class, so equals, copy and toString are not generated.
 */
class RefreshTokenBody(var deviceId: String, var deviceType: Int = 1, var token: String? = null,var guid:String? = null,
    var deviceToken: String? = null, var channel: String? = null)
