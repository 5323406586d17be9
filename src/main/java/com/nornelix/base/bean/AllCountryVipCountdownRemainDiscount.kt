package com.nornelix.base.bean

/**
 * 倒计时折扣
 * @property discount Int?
 */
data class AllCountryVipCountdownRemainDiscount(
    var discount: Int?
) : BaseDictionaryData()
