/*
 * Holds movieId as a Long, not a String, and clientType defaults to 1 when omitted.
 */
package com.nornelix.daqiandy.requestBody

data class FilmUnlockDetailBody(
    var movieId: Long,
    var packageName: String,
    var clientType: Int = 1
)
