/*
 * Coroutine step that writes a whole-number price into the preview dialog's binding and shows or
 * hides tvPrice and tvMonth together.
 */
package com.nornelix.daqiandy.ui.vip

import com.nornelix.daqiandy.utils.RegionUtils

// Shows the price and month labels when a price is known, hides them otherwise.
class PriceLabelUpdater(
    private val price: Int,
    private val fragment: VipPreviewDialogFragment
) {
    suspend operator fun invoke() {
        // Zero or negative values, including the 0 VipPriceLoader uses for a missing price, hide
        // both labels.
        if (price > 0) {
            // requireContext throws if the fragment is no longer attached.
            val str = RegionUtils.getMoneyUnit(price, fragment.requireContext())
            fragment.binding.tvPrice.text = str
            fragment.binding.tvPrice.visibility = android.view.View.VISIBLE
            fragment.binding.tvMonth.visibility = android.view.View.VISIBLE
        } else {
            fragment.binding.tvPrice.visibility = android.view.View.GONE
            fragment.binding.tvMonth.visibility = android.view.View.GONE
        }
    }
}
