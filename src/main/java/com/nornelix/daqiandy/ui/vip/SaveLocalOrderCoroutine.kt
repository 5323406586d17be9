/*
 * Stores an order locally only once per id. It looks up orderId first and inserts a new
 * OrderEntity, stamped with the current time and the parsed amount, only when none exists, so
 * repeated calls with the same id add no duplicate.
 */
package com.nornelix.daqiandy.ui.vip

import android.content.Context
import app.logging2.AppHelper
import com.nornelix.daqiandy.room.AppDatabase
import com.nornelix.daqiandy.room.entity.OrderEntity

suspend fun SaveLocalOrderCoroutine(context: Context, orderId: Long, payAmount: String) {
    val orderEntity = AppDatabase.getInstance(context).orderDao().getOrder(orderId)
    AppHelper.logInfoTagged("order===saveLocalData=====111===${orderEntity}===$orderId===$payAmount")
    if (orderEntity == null) {
        val order = OrderEntity(orderId = orderId,
            createTime = System.currentTimeMillis(),
            amount = payAmount.toDouble())
        AppDatabase.getInstance(context).orderDao().insert(order)
    }
}
