/*
 * Converts the String-to-String params map to a JSON text column and back with Gson, so Room can
 * store it.
 */
package com.nornelix.daqiandy.log.room.converter

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

class MapTypeConverter {
    @TypeConverter
    fun fromMap(map:Map<String,String>):String{
        return Gson().toJson(map)
    }

    @TypeConverter
    fun fromString(value: String): Map<String,String> {
        val mapType = object : TypeToken<Map<String,String>>() {}.type
        return Gson().fromJson(value, mapType)
    }
}
