/*
 * Only movieId is non-null; episodeId, packageName and channel accept null, and clientType
 * defaults to 1.
 */
package com.nornelix.daqiandy.requestBody

data class FilmUnlockState1Body(
    var movieId: Long,
    var episodeId: Long?,
    var packageName: String?,
    var channel: String?,
    var clientType: Int = 1
)
