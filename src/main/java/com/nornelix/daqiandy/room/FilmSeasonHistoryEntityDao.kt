/*
 * Room DAO for season history, looked up by a user id and a movie id. Single rows are inserted as
 * suspend calls, and whole lists are inserted with a blocking call.
 */
package com.nornelix.daqiandy.room

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.nornelix.daqiandy.room.entity.FilmSeasonHistoryEntity

/**
 * Holds at most what REPLACE leaves per key. Lookups go by userId and movieId.
 */
@Dao
interface FilmSeasonHistoryEntityDao {

    /**
     * A conflict on a key replaces the existing row.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(filmSeasonHistoryEntity: FilmSeasonHistoryEntity)

    /**
     * Blocking bulk insert. REPLACE applies to each row, so a clash replaces only that row.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertList(list: MutableList<FilmSeasonHistoryEntity>)

    /**
     * The uid parameter binds to the userId column. Returns the first match, or null.
     */
    @Query(value = "select * from FilmSeasonHistoryEntity where userId=:uid and movieId=:movieId")
    suspend fun getFilmSeasonHistory(uid: Long, movieId: String): FilmSeasonHistoryEntity?

    @Delete
    suspend fun deleteFilmSeasonHistory(list: FilmSeasonHistoryEntity)

    /**
     * Matches on the entity's primary key.
     */
    @Update()
    suspend fun updateFilmSeasonHistory(film: FilmSeasonHistoryEntity)


}
