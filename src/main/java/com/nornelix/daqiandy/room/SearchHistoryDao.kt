/*
 * Room DAO for entity_search_history. Each entry is read by keyword, or the whole list is read.
 */
package com.nornelix.daqiandy.room

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.nornelix.daqiandy.room.entity.SearchHistoryEntity

@Dao
interface SearchHistoryDao {
    /**
     * A key clash replaces the stored entry.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(searchHistoryEntity: SearchHistoryEntity)

    /**
     * Returns every entry in no set order.
     */
    @Query("select * from entity_search_history")
    suspend fun queryAll(): List<SearchHistoryEntity>

    /**
     * Matches the keyword exactly, and the return type is declared non-null.
     */
    @Query("select * from entity_search_history WHERE keyword=:keyword")
    suspend fun query(keyword: String): SearchHistoryEntity

    /**
     * Clears the whole history in one statement.
     */
    @Query("DELETE FROM entity_search_history")
    suspend fun deleteAll()

    /**
     * Deletes the row that matches the entity's primary key.
     */
    @Delete
    suspend fun delete(searchHistoryEntity: SearchHistoryEntity)
}
