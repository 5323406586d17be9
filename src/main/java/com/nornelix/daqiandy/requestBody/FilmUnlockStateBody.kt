/*
 * Single-field data class holding the program id for a request.
 */
package com.nornelix.daqiandy.requestBody

data class FilmUnlockStateBody(
    // 节目id
    var movieId: Long,

)
