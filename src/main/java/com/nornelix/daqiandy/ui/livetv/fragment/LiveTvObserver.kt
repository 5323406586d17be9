/*
 * Handles the live TV fragment's observed values, with type choosing how the untyped payload is
 * cast and applied. Type 0 ends a refresh or load-more gesture as success or failure. Type 1
 * toggles the no-more-data footer. Type 2 replaces the list, scrolls to the top and later rechecks
 * the first item's ad. Type 3 appends items, and any other type redraws every row when the VIP
 * check passes. A payload of the wrong type throws ClassCastException.
 */
package com.nornelix.daqiandy.ui.livetv.fragment

import androidx.lifecycle.lifecycleScope
import app.binding.LiveTvItemBinding
import com.nornelix.daqiandy.bean.LiveTvCategory
import com.nornelix.daqiandy.member.VipManager
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class LiveTvObserver(val fragment: LiveTvFragment, val type: Int) : (Any?) -> Unit {
    override fun invoke(it: Any?) {
        when(type) {
            0 -> {
                val map = it as HashMap<String, Boolean>
                // A map holding STATE_REFRESH reports a refresh outcome, and any other map is read
                // as a load-more outcome under STATE_MORE.
                if (map.containsKey("STATE_REFRESH")) {

                    // Only a helper result equal to true counts as success; false or null finishes
                    // as failed.
                    if (com.bytedance.sdk.openadsdk.core.SharedHelpers.logAndGetFlag(
                            "STATE_REFRESH===", map["STATE_REFRESH"], map, "STATE_REFRESH"
                        ) == true
                    ) {
                        val layout = fragment.binding as LiveTvItemBinding
                        layout.refreshLayout.finishRefresh(true)
                    } else {
                        val layout = fragment.binding as LiveTvItemBinding
                        // A delay of 0 ends the refresh at once as failed.
                        layout.refreshLayout.finishRefresh(0, false, null)
                    }
                } else {

                    if (com.bytedance.sdk.openadsdk.core.SharedHelpers.logAndGetFlag(
                            "STATE_MORE===", map["STATE_MORE"], map, "STATE_MORE"
                        ) == true
                    ) {
                        val layout = fragment.binding as LiveTvItemBinding
                        layout.refreshLayout.finishLoadMore(true)
                    } else {
                        val layout = fragment.binding as LiveTvItemBinding
                        layout.refreshLayout.finishLoadMore(false)
                    }
                }
            }
            1 -> {
                val boo = it as Boolean
                // true shows the no-more-data state, and false clears it so load-more can fire
                // again.
                if (boo) {

                    val layout = fragment.binding as LiveTvItemBinding
                    layout.refreshLayout.finishLoadMoreWithNoMoreData()
                } else {

                    val layout = fragment.binding as LiveTvItemBinding
                    layout.refreshLayout.setNoMoreData(false)
                }
            }
            2 -> {
                val list = it as MutableList<LiveTvCategory>
                fragment.liveTvAdapter.setList(list)

                val layoutManager = (fragment.binding as LiveTvItemBinding).rlvNews.layoutManager

                if (layoutManager != null) {

                    val last: Int = 0

                    // A new list always starts at position 0.
                    layoutManager.scrollToPosition(last)

                }

                // 延迟后检查首项广告是否需要刷新
                fragment.lifecycleScope.launch {
                    // After 2 seconds, item 0 is re-bound if it should carry an ad with a
                    // placement ID that has not shown yet. If item 0 no longer exists when the
                    // delay ends, nothing is done.
                    delay(2000)
                    // The safe cast also ends the coroutine when item 0 is not a LiveTvCategory.
                    val topItem = fragment.liveTvAdapter.data.getOrNull(0) as? LiveTvCategory ?: return@launch
                    if (topItem.isExitAds == true && topItem.adsPlacementID?.isNotEmpty() == true && topItem.adsShow != true) {
                        fragment.liveTvAdapter.notifyItemChanged(0)
                    }

                }
            }
            3 -> {
                val list = it as MutableList<LiveTvCategory>
                val adapter = fragment.liveTvAdapter
                adapter.addData(list)

            }
            else -> {
                val mLogin = it as Int?
                if (VipManager.lazyHolder.value.isVipValid()) {
                    fragment.liveTvAdapter.notifyDataSetChanged()
                }
            }
        }
    }
}
