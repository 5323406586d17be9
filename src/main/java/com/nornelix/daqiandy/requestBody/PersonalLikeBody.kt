package com.nornelix.daqiandy.requestBody

/**
 * Like or dislike of one film.
 */
data class PersonalLikeBody(
    var movieId: Long
)
