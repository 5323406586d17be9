/*
 * Room DAO for entity_playing_show_renew_flow_view. Each row is found or deleted by the
 * combination of uid, movieId and episodeId.
 */
package com.nornelix.daqiandy.room

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.nornelix.daqiandy.room.entity.PlayingShowRenewFlowViewEntity

@Dao
interface PlayingShowRenewFlowViewEntityDao {

    /**
     * A key clash replaces the stored row.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(entity: PlayingShowRenewFlowViewEntity)

    /**
     * The eid parameter binds to the episodeId column. LIMIT 1 returns one row or null.
     */
    @Query("""
    SELECT * FROM entity_playing_show_renew_flow_view
    WHERE uid = :uid AND movieId = :movieId AND episodeId = :eid
    LIMIT 1
""")
    suspend fun findByUidMovieIdAndEid(uid: Long,movieId: Long, eid: Long): PlayingShowRenewFlowViewEntity?


    @Query("""
    DELETE FROM entity_playing_show_renew_flow_view
    WHERE uid = :uid AND movieId = :movieId AND episodeId = :eid
""")
    /**
     * Deletes every row that matches all three values, so it needs no entity.
     */
    suspend fun deleteByUidMovieIdAndEid(uid: Long, movieId: Long, eid: Long)

    /**
     * Runs UPDATE OR REPLACE, so a unique-key clash removes the other row.
     */
    @Update(onConflict = OnConflictStrategy.REPLACE)
    suspend fun update(entity: PlayingShowRenewFlowViewEntity)


}
