/*
 * Carries one film record's display, rating and episode fields as nullable mutable properties on
 * top of BaseFilmBean.
 */
package com.nornelix.daqiandy.bean

/**
 * Generated equals, hashCode and copy use only these constructor properties, not any BaseFilmBean
 * state.
 */
data class UserLikeBean(
    var bgColor: String?,
    var coverHorizontalImage: String?,
    var coverVerticalImage: String?,
    var heat: Int?,
    var id: Long?,
    var movieType: Int?,
    var movieTypeName: String?,
    var publishTime: Long?,
    var score: Double?,
    var title: String?,
    var totalNumber: Int?,
    var updateNumber: Int?,
    var unlockPlayback: Boolean?,
    var languages: MutableList<String>?,
    var seasonDescription:String?,
    var memberLevel:Int?,
    var standardExpireTime:Long?
) : BaseFilmBean()
