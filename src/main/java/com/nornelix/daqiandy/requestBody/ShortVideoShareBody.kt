/*
 * Holds a device id and a short-drama id, both non-null.
 */
package com.nornelix.daqiandy.requestBody

data class ShortVideoShareBody(
    var deviceId: String, //设备id
    var vid: Long //短剧id
)
