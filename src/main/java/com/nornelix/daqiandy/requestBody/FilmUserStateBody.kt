/*
 * Carries a program id plus an optional ticket-query flag that defaults to null.
 */
package com.nornelix.daqiandy.requestBody

data class FilmUserStateBody(
    // 节目id
    var movieId: Long,
    // 是否查询券
    var queryTicket: Boolean?=null,

)
