/*
 * Carries an email, sign, client type and channel fields; only channel and countryCode may be
 * null.
 */
package com.nornelix.daqiandy.requestBody

data class SendEmailCodeBody(
    var channel: String?,
    var channelName: String,
    var clientType: Int,
    var countryCode: String?,
    var email: String,
    var packageName: String,
    var sign: String
)
