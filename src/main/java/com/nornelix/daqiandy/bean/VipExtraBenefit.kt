/*
 * A list entry whose itemType, from the aliased MultiItemEntity, selects its view type.
 */
package com.nornelix.daqiandy.bean

import com.chad.library.adapter.base.entity.MultiItemEntity as ItemTypeProvider

class VipExtraBenefit(
    var priceTag: Int?, override var itemType: Int = 0, var id: Long = 0
) : ItemTypeProvider {
    /**
     * Codes for itemType; the default of 0 equals VIP_EXTRA_AGENT_ORDER.
     */
    companion object {
        const val VIP_EXTRA_AGENT_ORDER = 0
        const val VIP_EXTRA_GET_MOVIE_TICKETS = 1
        const val VIP_EXTRA_BUY_PREMIUM_CODE = 2
    }
}
