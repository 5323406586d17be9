/*
 * Holds nullable country and tag id lists plus a read-only movieType.
 */
package com.nornelix.daqiandy.bean

data class FilmUserActionInfoBean(
    var countryIds: List<Long>?,
    var tagIds: List<Long>?,

    val movieType: Int?
)
