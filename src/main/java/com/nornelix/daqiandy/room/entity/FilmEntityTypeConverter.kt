/*
 * Stores a FilmEntity list in one Room column as JSON text through one shared Gson instance.
 */
package com.nornelix.daqiandy.room.entity

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.alibaba.fastjson2.TypeReference
import java.lang.reflect.Type
import java.util.Collections

/**
 * @describe ：FilmEntity类型转换器
 */
object FilmEntityTypeConverter {
    private val  gson = Gson()

    @TypeConverter
    @JvmStatic
    fun stringToList(data: String?): List<FilmEntity>? {
        // A null column reads as an empty list, not null.
        if (data == null) {
            return Collections.emptyList()
        }
        // The list type is built with fastjson2's TypeReference but only its Type is passed to
        // Gson.
        val listType: Type = object : TypeReference<List<FilmEntity>?>() {}.type
        return gson.fromJson<List<FilmEntity>>(data, listType)
    }

    @TypeConverter
    @JvmStatic
    fun listToString(objects: List<FilmEntity>?): String {
        // Gson writes a null list as the text null, which reads back as null.
        return gson.toJson(objects)
    }
}
