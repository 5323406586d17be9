package com.nornelix.daqiandy.config

import com.tencent.mmkv.MMKV

/**
 * App-wide state kept between screens: the area block, the film share reward of the day and the
 * session values that every start clears.
 */
object GlobalStateConfig {
    val mmkv: MMKV by lazy { MMKV.mmkvWithID("GlobalState", MMKV.MULTI_PROCESS_MODE) }

    const val areaBlockKey = "area_block"

    const val filmShareGoldKey = "film_share_gold"

    const val sessionKey = "session"

    const val sessionExtraKey = "session_extra"
}
