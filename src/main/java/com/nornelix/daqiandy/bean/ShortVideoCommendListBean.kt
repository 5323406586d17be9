/*
 * Holds one recommended short-video entry as nullable fields: titles, covers, tags, score,
 * playback URL and an attached ads object.
 */
package com.nornelix.daqiandy.bean

/**
 * Only added and state have defaults, false and 0; isAuthorized and ads are read-only.
 */
data class ShortVideoCommendListBean(
    var actors: List<String>?,
    var added: Boolean? = false,
    var briefIntroduction: String?,
    var countries: List<String>?,
    var coverHorizontalImage: String?,
    var coverVerticalImage: String?,
    var episodeId: Long?,
    var id: Long?,
    var movieType: Int?,
    var movieTypeName: String?,
    var publishTime: Long?,
    var resolution: Int?,
    var score: Double?,
    var tags: List<String>?,
    var title: String?,
    var originalTitle: String?,
    var videoUrl: String?,
    var state: Int = 0,
    val isAuthorized : Boolean?,
    val ads: AdsBean?
)
