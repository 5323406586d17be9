/*
 * Mutable pair of nullable strings; neither has a default, so both must be passed, even as null.
 */
package com.nornelix.daqiandy.requestBody

data class FilmUnlockBody(
    var movieId: String?,
    var userId: String?
)
