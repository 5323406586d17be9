/*
 * Holds upgrade-reminder data: numeric fields default to zero and remind to false, while price and
 * text may be null.
 */
package com.nornelix.daqiandy.bean

class UpgradeRemindBean(
    val expireAfter: Int = 0,
    val srcMonths: Int = 0,
    val upgradeToMonths: Int = 0,
    val srcOrderId: Long?,
    val remind: Boolean = false,
    val upgradePrice: Int?,
    val upgradeText: String?,
    val vipSellInfo: VipSellInfo?,
)
