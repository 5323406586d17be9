package com.nornelix.daqiandy.room

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import com.nornelix.daqiandy.room.entity.FilmDownloadDailyAdEntity
import com.nornelix.daqiandy.room.entity.FilmResolutionDailyChangeAdEntity

/**
 * Films whose download ad was shown today. Every method except queryLatest is blocking.
 */
@Dao
interface FilmDownloadDailyAdDao {

    @Insert
    fun insert(entity: FilmDownloadDailyAdEntity)

    @Delete
    fun deleteFilm(entity: FilmDownloadDailyAdEntity)

    @Query("SELECT * FROM FilmDownloadDailyAdEntity where  timeStamp=(SELECT MAX(timeStamp) FROM FilmDownloadDailyAdEntity)")
    suspend fun queryLatest(): FilmDownloadDailyAdEntity?

    @Query("SELECT * FROM FilmDownloadDailyAdEntity")
    fun loadAllFilmDownloadDailyAdEntity(): List<FilmDownloadDailyAdEntity>

    @Query("SELECT * FROM FilmDownloadDailyAdEntity WHERE filmId=?")
    fun findFilmDownloadDailyAdEntity(filmId: Long): FilmDownloadDailyAdEntity?
}
