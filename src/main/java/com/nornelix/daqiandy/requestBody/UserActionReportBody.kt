/*
 * Groups channel, country, device and package strings with a finish flag, a movie type and three
 * nullable Long ids.
 */
package com.nornelix.daqiandy.requestBody

data class UserActionReportBody(
    var channelName: String,
    var countryCode: String,
    var deviceId: String,
    var isFinish: Boolean,
    var movieType: Int,
    var packageName: String,
    var uid: Long?,
    var mid: Long?,
    var eid: Long?
) {
    /**
     * These are plain Int constants, and movieType accepts any Int, not only these two.
     */
    companion object {
        const val TYPE_POSITIVE = 1
        const val TYPE_TRAILER = 2
    }
}
