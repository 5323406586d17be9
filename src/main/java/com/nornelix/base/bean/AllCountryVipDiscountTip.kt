/*
 * Wraps a nullable required discount rate in a BaseDictionaryData subtype.
 */
package com.nornelix.base.bean

data class AllCountryVipDiscountTip(

    //需要的折扣率 
    var discount: Int?,

    ) : BaseDictionaryData()
