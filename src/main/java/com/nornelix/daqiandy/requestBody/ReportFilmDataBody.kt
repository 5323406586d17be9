/*
 * Request body for reporting a movie event, with the client type defaulting to 1 when omitted.
 */
package com.nornelix.daqiandy.requestBody

data class ReportFilmDataBody(
    var channel: String,
    var dimension: Int,
    var movieId: Long,
    var packageName: String,
    var clientType: Int = 1
) {
    companion object {
        const val TYPE_FILM_PLAY = 2//播放上报
        const val TYPE_FILM_SHARE = 6//分享上报
    }
}
