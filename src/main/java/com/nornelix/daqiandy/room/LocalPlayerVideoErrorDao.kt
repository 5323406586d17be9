/*
 * Room DAO for entity_local_player_video_error. Rows can be read as entities or as a raw Cursor,
 * or the newest 30 can be read by occTime. Everything except insert is blocking.
 */
package com.nornelix.daqiandy.room

import android.database.Cursor
import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.nornelix.daqiandy.room.entity.LocalPlayerVideoErrorEntity

@Dao
interface LocalPlayerVideoErrorDao {

    /**
     * A key clash replaces the earlier error row.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(localPlayerVideoErrorEntity: LocalPlayerVideoErrorEntity)

    /**
     * A row matches only when all four columns are equal. Returns null when none does.
     */
    @Query(value = "select * from entity_local_player_video_error where movieId = :movieId and episodeId = :episodeId and errorCode = :errorCode and videoUrl = :videoUrl")
    fun findLocalPlayerVideoErrorEntity(movieId: String, episodeId: String, errorCode: String, videoUrl: String): LocalPlayerVideoErrorEntity?

    @Query(value = "select * from entity_local_player_video_error")
    fun findCursorLocalPlayerVideoErrorEntity(): Cursor

    /**
     * Deletes the row that matches the entity's primary key.
     */
    @Delete
    fun deleteFilm(localPlayerVideoErrorEntity: LocalPlayerVideoErrorEntity)

    /**
     * Deletes every row in one statement without loading any entities.
     */
    @Query(value = "DELETE FROM entity_local_player_video_error")
    fun deleteFilmAll()

    /**
     * Blocking read of the whole table. loadAllLocalPlayerVideoErrorEntityLimit30 below returns
     * only the 30 rows with the largest occTime.
     */
    @Query(value = "select * from entity_local_player_video_error")
    fun loadAllLocalPlayerVideoErrorEntity(): MutableList<LocalPlayerVideoErrorEntity>?

    @Query(value = "select * from entity_local_player_video_error order by occTime desc LIMIT 30")
    fun loadAllLocalPlayerVideoErrorEntityLimit30(): List<LocalPlayerVideoErrorEntity>

}
