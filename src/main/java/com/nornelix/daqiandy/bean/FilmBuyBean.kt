/*
 * Plain data holder whose fields, including order id and pay URL, are all nullable.
 */
package com.nornelix.daqiandy.bean

data class FilmBuyBean(
    var isAgent: Boolean?,
    var orderId:Long?,
    var payProviderType: Int?,
    var payUrl: String?,
    var showEntry: Boolean?,
    var timeExpire: String?
)
