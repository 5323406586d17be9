/*
 * Room DAO for a key-value network cache in netcache_table, where each entry is read by its
 * cacheKey.
 */
package com.nornelix.daqiandy.room

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.nornelix.daqiandy.room.entity.NetCacheEntity

@Dao
interface NetCacheDao {
    /**
     * Writing an entry whose key already exists replaces that entry.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(entity: NetCacheEntity)

    /**
     * LIMIT 1 returns a single row even if cacheKey repeats. Returns null on a miss.
     */
    @Query("SELECT * FROM netcache_table WHERE cacheKey = :cacheKey LIMIT 1")
    suspend fun query(cacheKey: String): NetCacheEntity?

    @Update
    suspend fun update(entity: NetCacheEntity)

    /**
     * Matches on the entity's primary key.
     */
    @Delete
    suspend fun delete(entity: NetCacheEntity)

    /**
     * Empties the whole cache.
     */
    @Query("DELETE FROM netcache_table")
    suspend fun deleteAll()
}
