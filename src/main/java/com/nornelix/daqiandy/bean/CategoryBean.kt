/*
 * Holds one category's data as mutable, nullable properties, with value-based equality and copy
 * from being a data class.
 */
package com.nornelix.daqiandy.bean

/**
 * The first twelve parameters have no default and must be passed, even if null; the last eleven
 * default to null. contentsMap is a LinkedHashMap, so its keys keep insertion order.
 */
data class CategoryBean(
    var briefIntroduction: String?,
    var children: List<VideoFeatureBean>?,
    var contents: List<CategoryHomeContent>?,
    var coverImage: String?,
    var id: Long?,
    var name: String?,
    var coverImageHeight: Int?,
    var coverImageWidth: Int?,
    var type: Int?,
    var redirectType: Int?,
    var userLike: List<UserLikeBean>?,
    var languages: List<FilmLanguageBean>?,
    var ownerAds: BannerBean? = null,
    var adsPlacementID: String? = null,
    var adsHeight: Int? = null,
    var adsWidth: Int? = null,
    var premiumFilmList: List<PremiumFilmBean>? = null,
    var count: Int? = null,
    var special: Int? = null,
    var contentsMap: LinkedHashMap<String, List<CategoryHomeContent>>? = null,
    var crickets:List<CricketHotMatchBean>? = null,
    var soccers:List<ScheduleBean>? = null,
    var groupIds:List<Int>? = null
)
