/*
 * Data class wrapping one required program id for a request body.
 */
package com.nornelix.daqiandy.requestBody

data class FilmUseTicketBody(
    // 节目id
    var movieId: Long,

)
