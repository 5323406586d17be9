/*
 * Groups four required, non-null strings: channel, channel name, country code and package name.
 */
package com.nornelix.daqiandy.requestBody

data class FacebookPreBody(
    var channel: String,
    var channelName: String,
    var countryCode: String,
    var packageName: String,
)
