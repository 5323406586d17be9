/*
 * Room type converters storing a nullable string list as a Gson JSON text column and reading it
 * back.
 */
package com.nornelix.daqiandy.room.entity

import androidx.room.TypeConverter
import com.google.gson.Gson

import com.google.gson.reflect.TypeToken

object StringConverter {

    private val gson: Gson = Gson()

    @JvmStatic
    @TypeConverter
    fun listToString(objects: MutableList<String?>?): String {
        // A null list serializes to the JSON text null, not a database null.
        return gson.toJson(objects)
    }

    @JvmStatic
    @TypeConverter
    fun stringToList(data: String?): MutableList<String?>? {
        if (data == null) {
            return null
        }
        return gson.fromJson<MutableList<String?>>(
            data, object : TypeToken<List<String>>() {
            }.getType()
        )
    }
}
