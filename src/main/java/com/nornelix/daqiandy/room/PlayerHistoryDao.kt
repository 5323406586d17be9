/*
 * Room DAO for per-user playback history in entity_player_history. The latest row is chosen by the
 * largest id. queryUnLoginLastBean reads only rows with uid fixed at 1.
 */
package com.nornelix.daqiandy.room

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.nornelix.daqiandy.room.entity.PlayerHistoryEntity

@Dao
interface PlayerHistoryDao {
    /**
     * A key clash replaces the existing history row.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(entity: PlayerHistoryEntity)

    /**
     * Returns every history row for uid in no set order.
     */
    @Query("select * from entity_player_history where uid=:uid")
    suspend fun queryAll(uid: Long): MutableList<PlayerHistoryEntity>

    /**
     * Returns the row with the largest id for uid, or null. queryLatest narrows this to one movie
     * through the mid column.
     */
    @Query("select * from entity_player_history where uid=:uid ORDER BY id DESC LIMIT 1")
    suspend fun queryLastBean(uid: Long): PlayerHistoryEntity?

    @Query("select * from entity_player_history where uid=:uid and mid=:movieId ORDER BY id DESC LIMIT 1")
    suspend fun queryLatest(uid: Long, movieId: Long): PlayerHistoryEntity?

    @Query("select * from entity_player_history where uid=1 ORDER BY id DESC LIMIT 1")
    suspend fun queryUnLoginLastBean(): PlayerHistoryEntity?

    @Update(onConflict = OnConflictStrategy.REPLACE)
    suspend fun update(entity: PlayerHistoryEntity)

    /**
     * Matches one episode of one user through the eid column.
     */
    @Query("select * from entity_player_history where uid=:uid and eid=:eid")
    suspend fun query(uid: Long, eid: Long): PlayerHistoryEntity?

    @Delete
    suspend fun delete(entity: PlayerHistoryEntity)

    /**
     * EXISTS yields 0 or 1, which maps to the Boolean. The comparison is strict, so rows at 100
     * and 200 with timestamp 200 give false.
     */
    @Query("SELECT EXISTS(SELECT 1 FROM entity_player_history WHERE uid = :uid AND timestamp > :timestamp LIMIT 1)")
    suspend fun hasRecentWatchingInTimestamp(uid: Long, timestamp: Long): Boolean
}
