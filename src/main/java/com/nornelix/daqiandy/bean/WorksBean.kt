/*
 * Carries one work's details; all sixteen properties are nullable vars, so callers must allow for
 * any being absent.
 */
package com.nornelix.daqiandy.bean

/**
 * Generated equals and copy ignore BaseFilmBean's own properties.
 */
data class WorksBean(
    var briefIntroduction: String?,
    var countries: MutableList<String>?,
    var coverHorizontalImage: String?,
    var coverVerticalImage: String?,
    var id: Long?,
    var movieType: Int?,
    var publishTime: Long?,
    var score: Double?,
    var tags: MutableList<String>?,
    var title: String?,
    var unlockPlayback: Boolean?,
    var languages: List<String>?,
    var seasonDescription: String?,
    var memberLevel: Int?,
    var standardExpireTime: Long?,
    var heat: Long?
) : BaseFilmBean()
