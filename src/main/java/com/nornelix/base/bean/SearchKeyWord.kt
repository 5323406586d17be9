/*
 * Holds one search result entry as a mutable value whose every field is nullable, with equality,
 * hashing and copy generated over all twenty-five fields.
 */
package com.nornelix.base.bean

/**
 * Only six parameters default to null, so a caller must pass the other nineteen explicitly, even
 * when passing null.
 */
data class SearchKeyWord(
    var briefIntroduction: String?,
    var countries: List<String>?,
    var coverHorizontalImage: String?,
    var coverVerticalImage: String?,
    var id: Long?,
    var movieType: Int?,
    var publishTime: Long?,
    var score: Double?,
    var tags: List<String>?,
    var title: String?,
    var rating: Int?,
    var unlockPlayback: Boolean?,
    var languages: List<String>?,
    var seasonDescription: String?,
    var memberLevel: Int?,
    var standardExpireTime: Long?,
    var countdownHour: Int? = null,
    var serverTime: Long? = null,
    var resolutionLabel: String?,
    var audioLabel: String?,
    var indiaResolutionLabel: String? = null,
    var heat: Long?,
    var woolUser:Boolean? = null,
    var standardNewExpireTime: Long? = null,
    var countdownHourNew: Int? = null
)
