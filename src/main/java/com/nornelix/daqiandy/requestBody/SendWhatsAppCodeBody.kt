/*
 * Same fields as SendEmailCodeBody, with mobile and mobileArea in place of email, but in a
 * different order, so positional arguments don't line up; mobile alone is read-only.
 */
package com.nornelix.daqiandy.requestBody

data class SendWhatsAppCodeBody(
    var channel: String?,
    var channelName: String,
    var countryCode: String?,
    val mobile: String,
    var mobileArea: String,
    var packageName: String,
    var clientType: Int,
    var sign: String
)
