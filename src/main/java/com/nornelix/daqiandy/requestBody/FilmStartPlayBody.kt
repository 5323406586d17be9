/*
 * Mutable data holder in which every field must be passed except clientType, which defaults to 1.
 */
package com.nornelix.daqiandy.requestBody

data class FilmStartPlayBody(
    var channel: String,
    var deviceId: String,
    var movieId: String,
    var packageName: String,
    var version: String,
    var clientType: Int = 1
)
