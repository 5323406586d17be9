package com.nornelix.daqiandy.bean

/**
 * Which VIP payment page the app shows for its channel.
 */
data class PayPageBean(
    var paymentType: Int?
)
