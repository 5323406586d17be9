/*
 * Pairs an episodeId with a movieId; both fields are non-null Long values.
 */
package com.nornelix.daqiandy.requestBody

data class FilmCanDownloadBody(
    var episodeId: Long,
    var movieId: Long
)
