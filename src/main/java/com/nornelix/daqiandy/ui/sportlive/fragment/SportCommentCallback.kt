/*
 * Updates SportCommentFragment's comment list from a single value whose kind code says how to read
 * it. Kinds 0 and 2 switch the hot and new sort tabs, kinds 3 and 4 close the refresh layout's
 * refresh or load-more states, kinds 5 to 7 replace or append adapter rows, and kind 1 and the
 * rest splice reply rows in. Each branch works on the fragment's binding and adapter directly and
 * returns Unit.
 */
package com.nornelix.daqiandy.ui.sportlive.fragment

import com.bytedance.sdk.openadsdk.core.SharedHelpers
import com.nornelix.daqiandy.bean.MultipleSportCommendItem
import com.nornelix.daqiandy.bean.SportCommentReplyTemp

// Applies one kind of comment-list update, selected by kind, to the fragment's views and adapter
class SportCommentCallback(
    val fragment: SportCommentFragment,
    val kind: Int,
) : (Any?) -> Any? {
    override operator fun invoke(value: Any?): Any? {
        when (kind) {
            0 -> {
                fragment.binding.tvCommentHot.isSelected = true
                fragment.binding.tvCommentNew.isSelected = false
                // Resetting no-more data lets load-more fire again after the sort switch.
                fragment.binding.refreshLayout.resetNoMoreData()
                return Unit
            }
            1 -> {
                val temp = value as SportCommentReplyTemp
                // The row at position is removed before insertion so the replies take its index.
                // Position 5 with three replies drops row 5 and fills rows 5 to 7; without the
                // removal, the old row would sit at 8.
                if (temp.noMore == true) {
                    val adapter = fragment.sportVideoCommentAdapter
                    adapter.data.removeAt(temp.position)
                    adapter.notifyItemRemoved(temp.position)
                }
                val adapter = fragment.sportVideoCommentAdapter
                adapter.data.addAll(
                    temp.position,
                    temp.list!!
                )
                adapter.notifyItemRangeInserted(
                    temp.position,
                    temp.list!!.size
                )
                return Unit
            }
            2 -> {
                fragment.binding.tvCommentHot.isSelected = false
                fragment.binding.tvCommentNew.isSelected = true
                fragment.binding.refreshLayout.resetNoMoreData()
                return Unit
            }
            3 -> {
                val map = value as HashMap<String, Boolean?>
                // The presence of STATE_REFRESH, not its value, picks the refresh branch. In
                // either branch only a flag equal to true finishes as success, so null or false
                // ends it as failed.
                if (map.containsKey("STATE_REFRESH")) {
                    if (SharedHelpers.logAndGetFlag("STATE_REFRESH===", map["STATE_REFRESH"], map, "STATE_REFRESH") == true) {
                        fragment.binding.refreshLayout.finishRefresh(true)
                    } else {
                        fragment.binding.refreshLayout.finishRefresh(0, false, null)
                    }
                } else if (SharedHelpers.logAndGetFlag("STATE_MORE===", map["STATE_MORE"], map, "STATE_MORE") == true) {
                    fragment.binding.refreshLayout.finishLoadMore(true)
                } else {
                    fragment.binding.refreshLayout.finishLoadMore(false)
                }
                return Unit
            }
            4 -> {
                val noMore = value as Boolean
                // True marks the end of paging; false clears that mark so load-more works again.
                if (noMore) {
                    fragment.binding.refreshLayout.finishLoadMoreWithNoMoreData()
                } else {
                    fragment.binding.refreshLayout.setNoMoreData(false)
                }
                return Unit
            }
            5 -> {
                fragment.sportVideoCommentAdapter.setList(value as List<MultipleSportCommendItem>?)
                return Unit
            }
            6 -> {
                fragment.sportVideoCommentAdapter.addData(value as List<MultipleSportCommendItem>)
                return Unit
            }
            7 -> {
                fragment.sportVideoCommentAdapter.addData(value as MultipleSportCommendItem)
                return Unit
            }
            else -> {
                val temp = value as SportCommentReplyTemp
                val adapter = fragment.sportVideoCommentAdapter
                // The reply goes directly below the clicked row. The parent's replyCount then
                // rises by one, with a missing count treated as 0 (4 becomes 5, none becomes 1),
                // and the parent row is redrawn with a partial payload. If parentData is null, the
                // new count is dropped.
                adapter.addData(temp.position + 1, temp.item)
                if (temp.parentPosition != null) {
                    val adapter = fragment.sportVideoCommentAdapter
                    val item = (adapter.data[temp.parentPosition!!] as MultipleSportCommendItem).parentData
                    var replyCount = item?.replyCount ?: 0
                    replyCount++
                    val item2 = (adapter.data[temp.parentPosition!!] as MultipleSportCommendItem).parentData
                    if (item2 != null) {
                        item2.replyCount = replyCount
                    }
                    adapter.notifyItemChanged(temp.parentPosition!!, "payload")
                }
                return Unit
            }
        }
    }
}
