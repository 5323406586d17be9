/*
 * Room DAO over the entity_film table, with most queries scoped to one uid. Rows are looked up by
 * movie, episode, taskId or M3U8 task id, or filtered by download state. The suspend methods run
 * as coroutines. insert1 and update1 are blocking counterparts of insert and update.
 */
package com.nornelix.daqiandy.room

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.nornelix.daqiandy.room.entity.FilmEntity

@Dao
interface FilmEntityDao {

    /**
     * REPLACE removes any row that clashes on a primary or unique key, then inserts. The returned
     * Long is the new rowid.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(filmEntity: FilmEntity): Long

    /**
     * Blocking variant of insert that returns no row id.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert1(filmEntity: FilmEntity)


    /**
     * Returns the first matching row, or null when nothing matches.
     */
    @Query(value = "select * from entity_film where uid=:uid and movieId=:movieId")
    suspend fun query(uid: Long, movieId: String): FilmEntity?

    @Query(value = "select * from entity_film where uid=:uid and episodeId=:episodeId")
    suspend fun queryEpisode(uid: Long, episodeId: String): FilmEntity?

    @Query(value = "select * from entity_film where uid=:uid order by kid asc limit 1")
    suspend fun queryItem(uid: Long): FilmEntity?

    @Query(value = "select * from entity_film where uid=:uid order by kid asc")
    suspend fun getAll(uid: Long): List<FilmEntity>

    /**
     * Unlike getAll, this query has no uid filter and returns the rows of every user.
     */
    @Query(value = "select * from entity_film order by kid asc")
    suspend fun getAllFilm(): List<FilmEntity>

    /**
     * Selects every state below LoadState.STATE_COMPLETE. The constant is inlined into the SQL
     * string, so it must be a compile-time constant.
     */
    @Query(value = "select * from entity_film where uid=:uid and state<${LoadState.STATE_COMPLETE}")
    suspend fun getLoadingAll(uid: Long): List<FilmEntity>

    /**
     * If several rows share a taskId, the one with the smallest kid is returned. getFilm1 uses the
     * same filter without this ordering.
     */
    @Query(value = "select * from entity_film where taskId=:taskId order by kid asc")
    suspend fun getFilm(taskId: String): FilmEntity?

    @Query(value = "select * from entity_film where uid=:uid")
    suspend fun getFilm(uid: Long): FilmEntity?

    @Query(value = "select * from entity_film where uid=:uid and movieId=:movieId and state=${LoadState.STATE_COMPLETE}")
    suspend fun queryFinished(uid: Long, movieId: String): List<FilmEntity>?

    @Query(value = "select * from entity_film where uid=:uid and state in (:state)")
    suspend fun queryFilmDownloadingList(uid: Long, state: IntArray): List<FilmEntity>?

    @Query(value = "select * from entity_film where state in (:state)")
    suspend fun queryAllFilmDownloadingList(state: IntArray): List<FilmEntity>?

    @Delete
    suspend fun delete(film: FilmEntity)

    /**
     * Same behaviour as delete: the row is matched on the entity's primary key.
     */
    @Delete
    suspend fun deleteFilm(film: FilmEntity)

    /**
     * Matches on the primary key. If no row matches, nothing changes.
     */
    @Update()
    suspend fun update(film: FilmEntity)

    /**
     * Blocking variant of update.
     */
    @Update
    fun update1(film: FilmEntity)

    /**
     * No ORDER BY, so with duplicate taskIds the row returned is whichever SQLite yields first.
     */
    @Query(value = "select * from entity_film where taskId=:taskId")
    suspend fun getFilm1(taskId: String): FilmEntity?

    @Query(value = "select * from entity_film where uid=:id and movieId=:movieParentId and state=0 order by orderId")
    suspend fun queryFilmForIdAll(id: Long, movieParentId: String): List<FilmEntity>

    /**
     * Complement of queryFilmForIdAll: the same uid and movieId, any state except 0, ordered by
     * orderId.
     */
    @Query(value = "select * from entity_film where uid=:id and movieId=:movieParentId and state!=0 order by orderId")
    suspend fun queryFilmForIdAllOrderBy(id: Long, movieParentId: String): List<FilmEntity>

    /**
     * SQLite treats == the same as =. Returns null when no row has this M3U8 task id.
     */
    @Query(value = "select * from entity_film where m3U8TaskId==:m3U8TaskId")
    suspend fun getFilmFormM3u8Id(m3U8TaskId: Long): FilmEntity?

}
