/*
 * Holds one unlocked film ticket's cinema, cover images, duration, seat position and bonus member
 * months.
 */
package com.nornelix.daqiandy.bean

/**
 * No field has a default value, so every argument must be passed, even if it is null.
 */
data class FilmUnlockDetailBean(
    var cinemaName: String?,
    var coverHorizontalImage: String?,
    var coverVerticalImage: String?,
    var duration: Int?,
    var giveMonths: Int?,  //赠送会员月数
    var id: Long?,
    var no: String?,
    var row: String?,  //第几行
    var seat: String?,  //影票座位
    var title: String?,

)
