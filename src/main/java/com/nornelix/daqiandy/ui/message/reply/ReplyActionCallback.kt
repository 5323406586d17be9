/*
 * Stands in for five reactions of MessageReplyActivity, chosen by the actionType fixed at
 * construction. Each branch casts the incoming value to the type its source sends, so pairing an
 * action number with the wrong stream throws a ClassCastException. Action 0 closes the screen, 1
 * ends the refresh or load-more spinner, 2 replaces the list and 3 sets the no-more-data state.
 * Any other number appends a page.
 */
package com.nornelix.daqiandy.ui.message.reply

import android.widget.LinearLayout
import com.bytedance.sdk.openadsdk.core.SharedHelpers
import com.nornelix.daqiandy.bean.RecycleViewLoadDataBean

class ReplyActionCallback(
    private val activity: MessageReplyActivity,
    private val actionType: Int
) : Function1<Any?, Unit> {

    override fun invoke(p1: Any?) {
        when (actionType) {
            0 -> {
                p1 as LinearLayout
                activity.finish()
            }

            1 -> {
                // The key decides the mode: if STATE_REFRESH is present, a refresh has ended;
                // otherwise the map is read as a load-more result.
                val bundleState = p1 as HashMap<String, Boolean?>
                if (bundleState.containsKey("STATE_REFRESH")) {
                    val refreshState = bundleState["STATE_REFRESH"]
                    // Only an explicit true counts as success. A null or false value ends the
                    // refresh as failed, with zero delay.
                    if (SharedHelpers.logAndGetFlag("STATE_REFRESH===", refreshState, bundleState, "STATE_REFRESH") == true) {
                        activity.binding.refreshLayout.finishRefresh(true)
                    } else {
                        activity.binding.refreshLayout.finishRefresh(0, false, null)
                    }
                } else {
                    // A map holding neither key gives null here, which is handled as a failed
                    // load-more.
                    val moreState = bundleState["STATE_MORE"]
                    if (SharedHelpers.logAndGetFlag("STATE_MORE===", moreState, bundleState, "STATE_MORE") == true) {
                        activity.binding.refreshLayout.finishLoadMore(true)
                    } else {
                        activity.binding.refreshLayout.finishLoadMore(false)
                    }
                }
            }

            2 -> {
                val items = p1 as List<Any>
                activity.messageAdapter.setList(items)
            }

            3 -> {
                val isLast = p1 as Boolean
                if (isLast) {
                    activity.binding.refreshLayout.finishLoadMoreWithNoMoreData()
                } else {
                    // On false the flag is cleared, so load-more works again after a refresh that
                    // follows the last page.
                    activity.binding.refreshLayout.setNoMoreData(false)
                }
            }

            else -> {
                // Appends the page's data without replacing it. This applies to every actionType
                // outside 0 to 3.
                val data = p1 as RecycleViewLoadDataBean<List<Any>>
                activity.messageAdapter.addData(data.data)
            }
        }
    }
}
