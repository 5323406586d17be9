/*
 * Holds one list item extending BaseFilm; the generated equals and hashCode use only these
 * constructor fields, not inherited ones.
 */
package com.nornelix.daqiandy.bean

data class WatchCollection(
    var coverImage: String?,
    var id: Long?,
    var status: Int?,
    var title: String?,
    val memberLevel: Int?,
    var movieType: Int?,
    var heat: Long?,
    var indiaResolutionLabel: String? = null,
) : BaseFilm()
