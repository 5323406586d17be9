/*
 * Room DAO for entity_vip_film_time. When a lookup wants a single record for a movie or an
 * episode, it takes the row with the largest _id. The list queries return rows with the largest
 * _id first.
 */
package com.nornelix.daqiandy.room

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.nornelix.daqiandy.room.entity.VipFilmTimeEntity

@Dao
interface VipFilmTimeEntityDao {

    /**
     * A key clash replaces the stored row.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(vipFilmTimeEntity: VipFilmTimeEntity)

    /**
     * Returns the movie's row with the largest _id, or null when there is none.
     */
    @Query("select * from entity_vip_film_time where movieId=:movieId order by _id desc limit 1")
    suspend fun getVipFilmTimeEntity(movieId: Long): VipFilmTimeEntity?

    @Query("select * from entity_vip_film_time where movieId=:movieId order by _id desc")
    suspend fun getVipFilmTimeEntityList(movieId: Long): MutableList<VipFilmTimeEntity>?

    @Query("select * from entity_vip_film_time order by _id desc")
    suspend fun getVipFilmTimeEntityList(): MutableList<VipFilmTimeEntity>?

    @Query("select * from entity_vip_film_time where movieId=:movieId and episodesId=:episodeId order by _id desc limit 1")
    suspend fun getVipFilmEpisodeTimeEntity(movieId: Long, episodeId:Long): VipFilmTimeEntity?

    @Update
    suspend fun update(vipFilmTimeEntity: VipFilmTimeEntity)

    /**
     * Updates each listed entity by its primary key. Entities with no matching row change nothing.
     */
    @Update
    suspend fun updateVipFilmTimeEntityList(list: MutableList<VipFilmTimeEntity>)

    /**
     * Deletes the row that matches the entity's primary key.
     */
    @Delete
    suspend fun deleteItem(vipFilmTimeEntity: VipFilmTimeEntity)

}
