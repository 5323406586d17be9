/*
 * Gson type token that keeps the full generic type List<SubtitleEntity> at runtime.
 */
package com.nornelix.daqiandy.ui.wifidirect

import com.nornelix.daqiandy.room.entity.SubtitleEntity

class SubtitleListTypeToken : com.google.gson.reflect.TypeToken<List<SubtitleEntity>>()
