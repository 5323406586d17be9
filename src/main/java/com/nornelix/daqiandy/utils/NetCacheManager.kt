/*
 * Caches network results as JSON strings in a Room table keyed by string. saveCache stores String
 * values unchanged and other values through Gson.toJson, stamped with the current time.
 * saveCacheList serializes the list first. The getters parse the stored JSON into one object or a
 * List of the given class. They return null when there is no row, no value, or a parse failure.
 */
package com.nornelix.daqiandy.utils

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.nornelix.daqiandy.app.AppContextHelper
import com.nornelix.daqiandy.room.AppDatabase
import com.nornelix.daqiandy.room.entity.NetCacheEntity
import java.lang.reflect.Type

/**
 * 网络缓存
 */
object NetCacheManager {
    suspend fun getCachedObject(key: String, clazz: Class<*>): Any? {
        val dao = AppDatabase.getInstance(AppContextHelper.getApp()).netCacheDao()
        val cache = dao.query(key)
        return cache?.value?.let { json ->
            try {
                Gson().fromJson(json, clazz)
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
        }
    }

    suspend fun getCachedList(key: String, clazz: Class<*>): Any? {
        val dao = AppDatabase.getInstance(AppContextHelper.getApp()).netCacheDao()
        val cache = dao.query(key)
        return cache?.value?.let { json ->
            try {
                // getParameterized builds List<clazz>, so Gson creates elements of that class
                // instead of generic maps.
                val type: Type = TypeToken.getParameterized(List::class.java, clazz).type
                Gson().fromJson<Any>(json, type)
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
        }
    }

    suspend fun saveCache(value: Any?, key: String?) {
        // Blank keys and null values are ignored, so passing null never clears an existing entry.
        if (key == null || key.isBlank()) return
        if (value == null) return
        val json = when (value) {
            is String -> value
            else -> Gson().toJson(value)
        }
        val dao = AppDatabase.getInstance(AppContextHelper.getApp()).netCacheDao()
        val time = System.currentTimeMillis()
        val entity = NetCacheEntity(key, time, json)
        // A new key is inserted and an existing one is updated. Either way the row's time becomes
        // now.
        if (dao.query(key) == null) {
            dao.insert(entity)
        } else {
            dao.update(entity)
        }
    }

    /**
     * 缓存列表结构
     */
    suspend fun saveCacheList(key: String?, list: List<*>?) {
        // A null list serializes to the JSON text null. It is stored rather than skipped, because
        // saveCache only rejects a null value.
        val json = Gson().toJson(list)
        saveCache(json, key)
    }

}
