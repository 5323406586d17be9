package com.nornelix.daqiandy.bean

/**
 * 影人信息明细
 */
data class FilmWorkerDetailBean  (
    var avatar: String?,
    var bgColor: String?,
    var birthday: String?,
    var birthplace: String?,
    var briefIntroduction: String?,
    var englishName: String?,
    var familyMembers: String?,
    var id: Long?,
    var imdb: String?,
    var name: String?,
    var otherEnglishNames: String?,
    var otherNames: String?

)
