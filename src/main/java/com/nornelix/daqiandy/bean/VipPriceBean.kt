/*
 * Carries a single price as an Int, which may be null.
 */
package com.nornelix.daqiandy.bean

data class VipPriceBean(
    var price: Int?,
)
