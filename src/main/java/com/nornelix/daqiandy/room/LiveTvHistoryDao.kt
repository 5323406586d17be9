/*
 * Room DAO for entity_live_tv_history rows. query reads one uid, and queryList reads every row.
 */
package com.nornelix.daqiandy.room

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.nornelix.daqiandy.room.entity.LiveTvHistoryEntity

@Dao
interface LiveTvHistoryDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(liveTvHistoryEntity: LiveTvHistoryEntity)

    @Update
    suspend fun update(liveTvHistoryEntity: LiveTvHistoryEntity)

    /**
     * Returns the first row whose uid matches id.
     */
    @Query("SELECT * FROM entity_live_tv_history where uid=:id")
    suspend fun query(id: Long): LiveTvHistoryEntity

    /**
     * Returns every row, for all uids.
     */
    @Query("SELECT * FROM entity_live_tv_history")
    suspend fun queryList(): MutableList<LiveTvHistoryEntity>

}
