package com.nornelix.daqiandy.ui.filmdetail

import android.view.View

/**
 * The reduce-time check's answer for a film on sale ([canBuy], the buy status): once the time was
 * reduced the buy entries hide; otherwise the buy button shows, and the reduce-time entry too for
 * [level] 0 (memberLevel 1, the only level that can reduce the time).
 */
class BuyEntranceCallback(
    private val canBuy: Boolean,
    private val activity: VideoContentActivity,
    private val level: Int
) : (Boolean) -> Unit {
    override fun invoke(reduced: Boolean) {
        if (reduced) {
            activity.binding.llBuyBtn.visibility = View.GONE
            activity.binding.ctReduceTime.visibility = View.GONE
        } else {
            activity.binding.llBuyBtn.visibility = if (canBuy) View.VISIBLE else View.GONE
            activity.binding.ctReduceTime.visibility = if (level == 0) View.VISIBLE else View.GONE
        }
    }
}
