/*
 * Pairs one discount entry with a row kind chosen from the companion constants; both are set at
 * construction and remain mutable.
 */
package com.nornelix.daqiandy.bean

import com.chad.library.adapter.base.entity.MultiItemEntity as ContentRowAdapter

class MultipleFirstRechargeItem(
    override var itemType: Int,
    var discountInfosBean: DiscountInfosBean
) : ContentRowAdapter {
    companion object {
        /**
         * 上面 两列展示
         */
        const val TYPE_MULTI_ITEM = 1

        /**
         * 下面 独占一行的展示
         */
        const val TYPE_ONE_ITEM = 2
        /**
         * Third row kind.
         */
        const val TYPE_ONE_SELECT_ITEM = 3
    }
}
