/*
 * Nullable renewal-reminder fields; only bitmap is mutable, defaulting to null, so it can be set
 * after construction.
 */
package com.nornelix.daqiandy.bean

import android.graphics.Bitmap

data class RenewRemind2Bean(
    val expireAfter: Int?,
    val hasExpire: Boolean?,
    val months: Int?,
    val originalPrice: Int?,
    val remind: Boolean?,
    val renewPrice: Int?,
    val unit: String?,
    val vipSellInfos: List<VipSellInfo1>?,
    var bitmap: Bitmap? = null
)
