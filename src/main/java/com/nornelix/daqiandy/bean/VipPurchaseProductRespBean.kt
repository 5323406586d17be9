/*
 * Carries the reply to a purchase request, including a payment URL; every field is nullable and
 * the class is Java-serializable.
 */
package com.nornelix.daqiandy.bean

import java.io.Serializable

data class VipPurchaseProductRespBean(
        var orderId: Long?,
        var payProviderType: Int?,
        var payUrl: String?,
        var timeExpire: String?,
        var showEntry: Boolean?
) : Serializable
