/*
 * Room DAO for entity_film_resolution_daily_change_ad, where single rows are looked up by filmId.
 * Every method except queryLatest is blocking and runs on the caller's thread.
 */
package com.nornelix.daqiandy.room

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.nornelix.daqiandy.room.entity.FilmResolutionDailyChangeAdEntity

@Dao
interface FilmResolutionDailyChangeAdDao {

    /**
     * A clash on a key replaces the existing row.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(filmResolutionDailyChangeAdEntity: FilmResolutionDailyChangeAdEntity)

    /**
     * Returns the first row for filmId, or null.
     */
    @Query(value = "select * from entity_film_resolution_daily_change_ad where filmId = :filmId")
    fun findFilmResolutionDailyChangeAdEntity(filmId: Long): FilmResolutionDailyChangeAdEntity?

    @Delete
    fun deleteFilm(filmResolutionDailyChangeAdEntity: FilmResolutionDailyChangeAdEntity)

    /**
     * Returns every row in no set order.
     */
    @Query(value = "select * from entity_film_resolution_daily_change_ad")
    fun loadAllFilmResolutionDailyChangeAdEntity(): MutableList<FilmResolutionDailyChangeAdEntity>

    /**
     * Returns the row with the largest susTime, or null when the table is empty.
     */
    @Query(value = "select * from entity_film_resolution_daily_change_ad ORDER BY susTime DESC LIMIT 1")
    suspend fun queryLatest(): FilmResolutionDailyChangeAdEntity?

}
