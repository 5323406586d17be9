package com.nornelix.daqiandy.bean

import lazyinit.LazyFactory

open class BaseFilm(
    var woolUser: Boolean? = null,
    var standardNewExpireTime : Long? = null,
    var countdownHourNew : Int? = null,
) {
    /**
     * Null woolUser counts as false; both flags must hold.
     */
    fun isFilmWoolUser(): Boolean {
        val isOpen = LazyFactory.instance().isOpen
        return woolUser == true && isOpen
    }
}
