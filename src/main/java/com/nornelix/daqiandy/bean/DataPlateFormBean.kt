/*
 * Serializable record of one action, with its time, country and tag id lists, movie and VIP types,
 * and movie id, each of which may be null.
 */
package com.nornelix.daqiandy.bean

import java.io.Serializable

data class DataPlateFormBean(
    var action: Int?,
    var actionTime: String?,
    var countryIds: List<Long>?,
    var movieType: Int?,
    var tagIds: List<Long>?,
    var vipType: Int?,
    var movieId: String?,
) : Serializable
