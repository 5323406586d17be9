/*
 * Carries the same token and nullable device id as TvQrLoginBody, plus a confirm flag.
 */
package com.nornelix.daqiandy.requestBody

data class TvQrLoginStateBody(
    var confirm: Boolean,
    var deviceId: String?,
    var loginToken: String,
)
