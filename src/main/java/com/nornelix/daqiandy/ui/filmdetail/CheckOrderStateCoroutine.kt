/*
 * Reconciles the orders stored in Room with the server's order-status query, under a throttle
 * record stored under checkOrderLimitKey. If there are no orders, the record is reset and the
 * function stops. Otherwise a check needs at least two minutes since the last one, and at most
 * three checks are allowed per calendar day. The updated record is saved before statuses for every
 * stored order id are requested. Orders the server reports with status 6 are deleted, and then any
 * order created more than 72 hours ago is deleted.
 */
package com.nornelix.daqiandy.ui.filmdetail

import com.nornelix.base.Success
import com.nornelix.daqiandy.app.AppContextHelper
import com.nornelix.daqiandy.app.DqApplication
import com.nornelix.daqiandy.bean.CheckOrderLimitBean
import com.nornelix.daqiandy.bean.OrderStatusBean
import com.nornelix.daqiandy.config.ConfigKeys
import com.nornelix.daqiandy.requestBody.OrderStatusBody
import com.nornelix.daqiandy.room.AppDatabase
import common.ChannelConfig.getChannel
import app.logging2.AppHelper
import java.text.SimpleDateFormat
import java.util.ArrayList

suspend fun checkOrderStateCoroutine(viewModel: VideoContentViewModel,){
    val orders = AppDatabase.getInstance(AppContextHelper.getApp())
        .orderDao()
        .getAllOrders().orEmpty()
    AppHelper.logError("order===checkOrderState===2222")
    // With nothing stored, both counters are cleared, so the next saved order starts with a full
    // daily quota and no wait.
    if (orders.isEmpty()) {
        AppHelper.logError("order===checkOrderState===2222===orders is null")
        val limit = AppHelper.getObjectValue(
            ConfigKeys.mmkv,
            ConfigKeys.checkOrderLimitKey,
            CheckOrderLimitBean::class.java
        ) ?: CheckOrderLimitBean()
        limit.count = 0
        limit.lastCheckTime = 0L
        AppHelper.putObjectValue(
            ConfigKeys.mmkv,
            ConfigKeys.checkOrderLimitKey,
            limit
        )
        return
    }
    val limit = AppHelper.getObjectValue(
        ConfigKeys.mmkv,
        ConfigKeys.checkOrderLimitKey,
        CheckOrderLimitBean::class.java
    ) ?: CheckOrderLimitBean()
    val now = System.currentTimeMillis()
    // A zero lastCheckTime means no check has been recorded, so the gap test is skipped. For
    // example, a last check at 10:00:00 and now 10:01:30 gives a diff of 90000 ms, which is under
    // 120000, so the call returns.
    if (limit.lastCheckTime > 0L) {
        val diff = now - limit.lastCheckTime
        if (diff < 2 * 60 * 1000L) {
            AppHelper.logError("order===checkOrderState===333=== limit 2min")
            return
        }
    }
    // Captured before limit is changed, so the day comparison below sees the previous check time.
    val lastCheckTime = limit.lastCheckTime
    // at most 3 checks per calendar day
    val sameDay = try {
        // Both times are formatted as yyyy-MM-dd in the default time zone, and equal strings mean
        // the same day. A lastCheckTime of 0 formats to the epoch date, which sends a first check
        // to the else branch with count 1.
        val format = SimpleDateFormat("yyyy-MM-dd")
        val todayStr = format.format(now)
        val lastStr = format.format(lastCheckTime)
        todayStr == lastStr
    } catch (e: Exception) {
        e.printStackTrace()
        // A formatting failure counts as a new day, which resets the count to 1.
        false
    }
    if (sameDay) {
        // With count already 3 today the call returns; with count 2 it becomes 3 and the request
        // goes ahead.
        if (limit.count >= 3) {
            AppHelper.logError("order===checkOrderState===333=== limit count 3")
            return
        }
        limit.count += 1
        limit.lastCheckTime = now
    } else {
        limit.lastCheckTime = now
        limit.count = 1
    }
    // Saved before the network call, so a failed or cancelled request still uses up one of the
    // day's slots.
    AppHelper.putObjectValue(
        ConfigKeys.mmkv,
        ConfigKeys.checkOrderLimitKey,
        limit
    )
    AppHelper.logError("order===checkOrderState===444===start req")
    val orderIds = ArrayList<Long>()
    for (order in orders) {
        orderIds.add(order.orderId)
    }
    val request = OrderStatusBody(
        getChannel(DqApplication.getApp()),
        orderIds
    )
    val result =
        viewModel.settingsConfig.queryOrderStatus(request)
    // Any non-Success result skips the status-based deletion, but the age cleanup below still
    // runs.
    if (result is Success<*>) {
        val data = result.data as List<OrderStatusBean>?
        if (data != null) {
            for (item in data) {
                // The order row is read before it is deleted so that its currency can be taken
                // from it.
                if (item.status != null && item.status == 6) {
                    var currency: String? = null
                    if (item.orderId != null) {
                        val orderId = item.orderId!!.toLong()
                        val order =
                            AppDatabase.getInstance(AppContextHelper.getApp())
                                .orderDao().getOrder(orderId)
                        AppDatabase.getInstance(AppContextHelper.getApp())
                            .orderDao().deleteByOrderId(orderId)
                        if (null != order) {
                            currency = order.currency
                        }
                    }
                    AppHelper.logError(
                        "order===checkOrderState===444===delete order ===" + item.orderId + "===" + item.amount
                    )
                }
            }
        }
    }
    // 72 * 60 * 60 * 1000 = 259200000 ms; orders older than this are deleted whatever status the
    // server gave.
    for (order in orders) {
        if (now - order.createTime > 72 * 60 * 60 * 1000L) {
            AppHelper.logError("order===checkOrderState===444=== 3day delete order")
            AppDatabase.getInstance(AppContextHelper.getApp()).orderDao().delete(order)
        }
    }
}
