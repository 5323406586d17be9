/*
 * Holds one free-versus-premium comparison row; as a MultiItemEntity, its itemType picks the row's
 * layout in a multi-type list adapter.
 */
package com.nornelix.daqiandy.bean

import com.chad.library.adapter.base.entity.MultiItemEntity as a_2

data class VipPremiumBean(
    var name: String,
    var free: Boolean,
    var premium: Boolean,
    var freeStr: String? = null,
    var premiumStr:String?=null,
    var tvPremiumStr1:String?=null,
    override var itemType: Int = VIP_ONLY_ONE_LINE,
    var tvFreeStr1:String?=null,
) : a_2 {

    companion object {
        /**
         * Default itemType, used unless a value is passed in.
         */
        const val VIP_ONLY_ONE_LINE = 0
        const val VIP_ONLY_TWO_LINE = 1
    }
}
