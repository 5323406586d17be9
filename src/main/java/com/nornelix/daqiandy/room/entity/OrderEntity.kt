package com.nornelix.daqiandy.room.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * @Description: 订单实体
 */
@Entity(tableName = "tb_order_list")
class OrderEntity(
    @PrimaryKey(autoGenerate = true)
    var id: Long = 0,
    var orderId: Long,
    var createTime: Long,
    var amount: Double,
    var currency: String="INR",
)
