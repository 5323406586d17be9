/*
 * Room DAO for entity_subtitle, which holds subtitle tracks per user, movie and episode.
 */
package com.nornelix.daqiandy.room

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.nornelix.daqiandy.room.entity.SubtitleEntity

@Dao
interface SubtitleEntityDao {

    /**
     * A key clash replaces the track. Returns the new rowid.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(track: SubtitleEntity): Long

    /**
     * Blocking bulk insert that applies REPLACE to each row.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertList(list: MutableList<SubtitleEntity>)

    /**
     * movieId binds to the pid column and episodeId to the eid column.
     */
    @Query(value = "select * from entity_subtitle where uid=:uid and pid=:movieId and eid=:episodeId")
    suspend fun getEpisodeSubtitles(uid: Long, movieId: String, episodeId: String): MutableList<SubtitleEntity>


    /**
     * Returns the user's subtitles for every episode of the movie.
     */
    @Query(value = "select * from entity_subtitle where uid=:uid and pid=:movieId")
    suspend fun getFilmAll(uid: Long, movieId: String): MutableList<SubtitleEntity>

    /**
     * Deletes each listed entity by its primary key in one call.
     */
    @Delete
    suspend fun deleteSubtitles(list: MutableList<SubtitleEntity>)
}
