/*
 * Holds one film's details as a mutable data class where every field is nullable, so any property
 * may be absent.
 */
package com.nornelix.daqiandy.bean

/**
 * As a data class, equals, hashCode, copy and componentN cover all seventeen constructor
 * properties.
 */
data class FilmUnlockExtendBean(
    var briefIntroduction: String?,
    var countries: List<String>?,
    var coverHorizontalImage: String?,
    var coverVerticalImage: String?,
    var duration: Int?,
    var id: Long?,
    var movieType: Int?,
    var movieTypeName: String?,
    var movieUnlockId: Long?,
    var publishTime: Long?,
    var score: Float?,
    var tags: List<String>?,
    var title: String?,
    var unlockPlayback: Boolean?,
    var userName: String?,

    //剧集信息会有
    var seasonDescription: String?,
    var episodeId: Long?
)
