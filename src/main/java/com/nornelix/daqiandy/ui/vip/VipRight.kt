package com.nornelix.daqiandy.ui.vip

/**
 * Holds one VIP right as an Int res, a des string and a nullable sort value.
 */
data class VipRight (
    val res: Int,
    val des: String,
    val sort: Int?,
    )
