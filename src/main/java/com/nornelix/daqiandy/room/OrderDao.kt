/*
 * Room DAO for entity_order. Rows are read, updated and deleted by orderId or as a whole table.
 */
package com.nornelix.daqiandy.room

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.nornelix.daqiandy.room.entity.OrderEntity

@Dao
interface OrderDao {
    /**
     * A clashing order row is replaced.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(bean: OrderEntity)

    /**
     * Deletes the row that matches the entity's primary key.
     */
    @Delete
    suspend fun delete(bean: OrderEntity)

    /**
     * Returns null when no order has this id.
     */
    @Query(value = "select * from entity_order where orderId= :orderId")
    suspend fun getOrder(orderId: Long): OrderEntity?

    @Update(onConflict = OnConflictStrategy.REPLACE)
    suspend fun updateOrder(order: OrderEntity)

    /**
     * Returns every stored order in no set order.
     */
    @Query(value = "select * from entity_order")
    suspend fun getAllOrders(): MutableList<OrderEntity>?

    @Query(value = "delete from entity_order")
    suspend fun deleteAll()

    /**
     * Deletes by id alone, so the caller needs no entity.
     */
    @Query("DELETE FROM entity_order WHERE orderId=:orderId")
    suspend fun deleteByOrderId(orderId:Long)
}
