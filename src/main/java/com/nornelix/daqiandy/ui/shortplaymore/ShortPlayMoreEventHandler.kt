/*
 * A single Function1 that the activity creates once for each event kind. eventType decides how the
 * untyped value is cast and applied. Type 4 closes the screen, 1 replaces the adapter list, 2
 * appends a page, and 3 sets the no-more-data state. Any other type reads a result map and ends
 * the matching refresh or load-more animation.
 */
package com.nornelix.daqiandy.ui.shortplaymore

import com.nornelix.daqiandy.bean.CategoryContentBean
import com.nornelix.daqiandy.bean.RecycleViewLoadDataBean

class ShortPlayMoreEventHandler(
    private val activity: ShortPlayMoreActivity,
    private val eventType: Int
) : Function1<Any?, Unit> {
    override fun invoke(event: Any?) {
        when (eventType) {
            4 -> {
                activity.finish()
            }
            1 -> {
                // The value must be the full list the loader posts after a refresh; the unchecked
                // cast is not verified at runtime.
                val dataList = event as List<CategoryContentBean>
                activity.adapter?.setList(dataList)
            }
            3 -> {
                // True means the loader found the last page had been reached.
                val hasNoMore = event as Boolean
                if (hasNoMore) {
                    activity.binding.refreshLayout.finishLoadMoreWithNoMoreData()
                } else {
                    // Loading more is turned back on, so a refresh after the end can page again.
                    activity.binding.refreshLayout.setNoMoreData(false)
                }
            }
            2 -> {
                val paginationData = event as RecycleViewLoadDataBean<CategoryContentBean>
                // Only the new items are appended; the start position in the bean is not used
                // here.
                activity.adapter?.addData(paginationData.data)
            }
            else -> {
                val refreshState = event as HashMap<String, Any>
                // STATE_REFRESH is checked first, so a map that has both keys is handled as a
                // refresh. A map with neither key goes to the load-more branch with a null value.
                when {
                    refreshState.containsKey("STATE_REFRESH") -> {
                        val isRefreshSuccess = com.bytedance.sdk.openadsdk.core.SharedHelpers.logAndGetFlag(
                            "STATE_REFRESH===", refreshState["STATE_REFRESH"], refreshState, "STATE_REFRESH"
                        )
                        // Comparing with true means a null or false flag is handled as a failure.
                        if (isRefreshSuccess == true) {
                            activity.binding.refreshLayout.finishRefresh(true)
                        } else {
                            activity.binding.refreshLayout.finishRefresh(0, false, null)
                        }
                    }
                    else -> {
                        val isLoadMoreSuccess = com.bytedance.sdk.openadsdk.core.SharedHelpers.logAndGetFlag(
                            "STATE_MORE===", refreshState["STATE_MORE"], refreshState, "STATE_MORE"
                        )
                        if (isLoadMoreSuccess == true) {
                            activity.binding.refreshLayout.finishLoadMore(true)
                        } else {
                            activity.binding.refreshLayout.finishLoadMore(false)
                        }
                    }
                }
            }
        }
    }
}
