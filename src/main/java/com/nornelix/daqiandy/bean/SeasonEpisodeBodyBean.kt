package com.nornelix.daqiandy.bean

import com.nornelix.daqiandy.member.VipManager

data class SeasonEpisodeBodyBean(
    var id: Long?,
    var movieMemberLevel: Int?,
    var standardExpireTime: Long? = null,
    var movieType: Int? = null,
    var previousEpisodeCount: Int? = null,
    var lastEpisodeCount: Int? = null,
    var countdownHour: Int? = null,
    var countdownHourNew: Int? = null,
    var shareUnlock: Boolean? = null,
    var serverTime: Long? = null,
    var episodes: MutableList<SeasonEpisodeBean>?,
    var woolUser:Boolean? = null,
){
    /**
     * True only when woolUser is exactly true and the device is in the wool user group; null counts
     * as false.
     */
    fun isFilmWoolUser(): Boolean {
        return woolUser == true && VipManager.lazyHolder.value.isWoolUserGroup == true
    }
}
