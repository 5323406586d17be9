/*
 * Pairs a required login token with a device id that may be null.
 */
package com.nornelix.daqiandy.requestBody

data class TvQrLoginBody(
    var deviceId: String?,
    var loginToken: String,
)
