/*
 * Room DAO for entity_short_play_ads_history rows, grouped by movie and episode.
 */
package com.nornelix.daqiandy.room

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.nornelix.daqiandy.room.entity.ShortPlayAdsHistoryEntity

@Dao
interface ShortPlayAdsHistoryDao {
    /**
     * A key clash replaces the stored row.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(shortPlayAdsHistoryEntity: ShortPlayAdsHistoryEntity)

    /**
     * Returns every row for the movie.
     */
    @Query("SELECT * FROM entity_short_play_ads_history where movieId=:movieId")
    suspend fun queryAll(movieId: Long): MutableList<ShortPlayAdsHistoryEntity>

    /**
     * Among rows with episodesId at or below episodeId, returns the one with the largest id. With
     * rows for episodes 3 and 7 and episodeId 5, it returns the episode 3 row.
     */
    @Query("SELECT * FROM entity_short_play_ads_history where movieId=:movieId and episodesId<=:episodeId order by id desc limit 1")
    suspend fun query(movieId: Long, episodeId: Long): ShortPlayAdsHistoryEntity?


}
