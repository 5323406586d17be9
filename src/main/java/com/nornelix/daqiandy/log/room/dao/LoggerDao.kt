/*
 * Gives Room access to the LoggerEntity table: inserts replace any row with the same id, and reads
 * go in ascending id order.
 */
package com.nornelix.daqiandy.log.room.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.nornelix.daqiandy.log.room.entity.LoggerEntity

@Dao
interface LoggerDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertLoggerEntity(loggerEntity: LoggerEntity)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertLoggerListEntity(loggerEntity: List<LoggerEntity>)

    @Delete
    fun deleteLoggerEntity(entity: List<LoggerEntity>)

    @Query("DELETE FROM LoggerEntity")
    fun deleteLoggerAll()

    @Query("SELECT COUNT(*) FROM LoggerEntity")
    suspend fun getCount(): Int

    /**
     * Capping by maxId, such as a value taken from getMaxLoggerId, keeps rows inserted later out
     * of the batch, which returns at most limit rows.
     */
    @Query("SELECT * FROM LoggerEntity WHERE id <= :maxId ORDER BY id ASC LIMIT :limit")
    suspend fun getLoggerEntityLimit(limit: Int, maxId: Long): List<LoggerEntity>

    /**
     * Returns null when the table is empty.
     */
    @Query("SELECT clientTime,eventName FROM LoggerEntity ORDER BY id ASC LIMIT 1")
    suspend fun getOldestLogEvent(): OldestLogEvent?

    @Query("SELECT MAX(id) FROM LoggerEntity")
    suspend fun getMaxLoggerId(): Long?
}
