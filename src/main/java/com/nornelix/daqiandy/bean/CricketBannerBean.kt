/*
 * Holds one banner's cover image, redirect target, and optional linked match or video.
 */
package com.nornelix.daqiandy.bean

data class CricketBannerBean(
    var coverImage: String?,
    var id: Long?,
    var matchType: Int?,
    var redirectId: Long?,
    var redirectType: Int?,
    var match: BannerMatchBean?,
    var video: ViewBannerBean?
)
