package com.nornelix.daqiandy.bean

/**
 * @description:影人信息
 */
data class FilmWorkerInfoBean (
    var avatar: String?,
    var bgColor: String?,
    var briefIntroduction: String?,
    var englishName: String?,
    var id: Long?,
    var name: String?,
)
