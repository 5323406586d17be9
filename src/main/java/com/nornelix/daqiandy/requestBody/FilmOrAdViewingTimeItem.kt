/*
 * Immutable record whose generated equals, hashCode and copy cover all eighteen constructor
 * fields.
 */
package com.nornelix.daqiandy.requestBody

/**
 * Only ti, mt, st and se are non-null; the other fourteen accept null.
 */
data class FilmOrAdViewingTimeItem(
    val ti: Long,
    val mi: Long?,
    val ei: Long?,
    val mt: Int,
    val st: Int,
    val se: Long,
    val na: String?,
    val of: Boolean?,
    val pr: Int?,
    val tl: String?,
    val at: Boolean?,
    val al: String?,
    val vr: Int?,
    val on: String?,
    val oc: String?,
    val mc: String?,
    val nt: String?,
    val url: String?
)
