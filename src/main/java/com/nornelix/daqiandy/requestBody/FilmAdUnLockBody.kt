/*
 * Names a movie and episode along with guid, package and channel; clientType defaults to 1 when
 * omitted.
 */
package com.nornelix.daqiandy.requestBody

data class FilmAdUnLockBody(
    var movieId: Long,
    var episodeId: Long,
    var guid: String,
    var packageName: String,
    var channel: String,
    var clientType: Int = 1
)
