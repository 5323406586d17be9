/*
 * Base per-film user fields that subclasses share, including countdownHourNew and the wool-user
 * check.
 */
package com.nornelix.daqiandy.bean

import com.nornelix.daqiandy.member.VipManager

open class BaseFilm(
    var woolUser: Boolean? = null,
    var standardNewExpireTime : Long? = null,
    var countdownHourNew : Int? = null,
) {
    fun isFilmWoolUser(): Boolean {
        val isOpen = VipManager.lazyHolder.value.isWoolUserGroup == true
        // Both must be true; null on either side counts as false.
        return woolUser == true && isOpen
    }
}
