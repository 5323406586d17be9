package com.nornelix.daqiandy.config

import app.logging2.AppHelper
import com.google.gson.Gson
import com.tencent.mmkv.MMKV
import java.lang.reflect.Type

object GameConfigCache {

    val cache = MMKV.mmkvWithID("GameConfig", MMKV.MULTI_PROCESS_MODE)

    const val gameCenterOpenKey = "game_center_open"

    const val gameCenterItemKey = "game_center_item"

    /** The id of the game last opened from the game center: the list marks it as recent. */
    const val gameCenterTidKey = "game_center_tid"

    fun getGameCenterItemMap(): HashMap<Long, String>? {
        // Returns null only when nothing is stored; malformed JSON makes Gson throw to the caller.
        val json = AppHelper.getStringValue(cache, gameCenterItemKey) ?: return null
        // The captured type makes Gson turn the JSON object keys back into Long.
        val type: Type = LongStringHashMapType().type
        return Gson().fromJson(json, type)
    }
}
