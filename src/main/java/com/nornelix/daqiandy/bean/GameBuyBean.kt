/*
 * Mutable holder for an order's payment details, every field nullable.
 */
package com.nornelix.daqiandy.bean

data class GameBuyBean(
    var orderId: Long?,
    var payProviderType: Int?,
    var payUrl: String?,
    var timeExpire: String?,
    var showEntry: Boolean?,
    var isAgent: Boolean?
)
