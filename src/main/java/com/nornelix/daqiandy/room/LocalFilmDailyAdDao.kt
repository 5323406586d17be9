/*
 * Room DAO for entity_local_film_daily_ad rows keyed by user, movie and episode. Only insert is a
 * suspend call. The lookup, delete and load-all calls are blocking.
 */
package com.nornelix.daqiandy.room

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.nornelix.daqiandy.room.entity.LocalFilmDailyAdEntity

@Dao
interface LocalFilmDailyAdDao {

    /**
     * REPLACE overwrites a clashing row. The returned Long is the new rowid.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(localFilmDailyAdEntity: LocalFilmDailyAdEntity): Long

    /**
     * The episodeId parameter binds to the videoId column. All three values must match.
     */
    @Query(value = "select * from entity_local_film_daily_ad where userId = :userId and movieId = :movieId and videoId = :episodeId")
    fun findLocalFilmDailyAdEntity(userId: Long, movieId: String, episodeId: String): LocalFilmDailyAdEntity?

    @Delete
    fun deleteFilm(localFilmDailyAdEntity: LocalFilmDailyAdEntity)

    /**
     * Blocking read of every row in the table.
     */
    @Query(value = "select * from entity_local_film_daily_ad")
    fun loadAllLocalFilmDailyAdEntity(): MutableList<LocalFilmDailyAdEntity>

}
