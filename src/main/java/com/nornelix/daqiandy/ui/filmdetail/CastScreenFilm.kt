/*
 * Holds one film's cast state, and seek is its only mutable field.
 */
package com.nornelix.daqiandy.ui.filmdetail

data class CastScreenFilm(
    val id: Long,
    val title: String?,
    val eIndex: Int,
    val eid: Long,
    val rIndex: Int?,
    var seek: Long,
)
