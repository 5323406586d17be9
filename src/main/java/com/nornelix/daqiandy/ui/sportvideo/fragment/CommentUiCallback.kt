/*
 * Applies one kind of UI update to SportVideoCommentFragment, chosen by the actionId fixed at
 * construction, and the type of the invoke argument depends on that id. The updates switch between
 * the hot and new tabs and start a refresh, insert replies and raise parent reply counts, and
 * react to praise results. Others finish refresh or load-more animations and replace, append or
 * prepend adapter rows. The casts on data throw if the caller passes the wrong type for the id.
 */
package com.nornelix.daqiandy.ui.sportvideo.fragment

import com.bytedance.sdk.openadsdk.core.SharedHelpers
import com.nornelix.daqiandy.bean.MultipleSportCommendItem
import com.nornelix.daqiandy.bean.SportCommentReplyTemp

/**
 * UI更新回调处理器
 */
class CommentUiCallback(
    private val fragment: SportVideoCommentFragment,
    private val actionId: Int
) : (Any?) -> Unit {

    override fun invoke(data: Any?) {
        when (actionId) {
            0 -> { // tabHotSelect
                // Selection is set before autoRefresh, so a refresh listener that reads
                // tabHot.isSelected, as onRefresh in CommentClickListener does, sees the new tab.
                fragment.binding.tabHot.isSelected = true
                fragment.binding.tabNew.isSelected = false
                fragment.binding.refreshLayout.autoRefresh()
            }
            1 -> { // addComment
                val temp = data as SportCommentReplyTemp
                // The reply is inserted right below the row at temp.position.
                fragment.sportVideoCommentAdapter.addData(temp.position + 1, temp.item)
                if (temp.parentPosition != null) {
                    // 回复数+1
                    val replyCount = ((fragment.sportVideoCommentAdapter.data[temp.parentPosition!!] as MultipleSportCommendItem).parentData?.replyCount
                        ?: 0) + 1
                    (fragment.sportVideoCommentAdapter.data[temp.parentPosition!!] as MultipleSportCommendItem).parentData?.replyCount = replyCount
                    // The payload argument asks for a partial rebind of the parent row.
                    fragment.sportVideoCommentAdapter.notifyItemChanged(temp.parentPosition!!, "payload")
                }
            }
            2 -> { // updateThumbsUp
                val pHashMap = data as HashMap<*, *>
                val position = pHashMap["position"] as? Int
                val cid = pHashMap["cid"] as? Long
                val isPraise = pHashMap["isPraise"] as? Boolean
                val result = pHashMap["result"] as? Boolean

                // A row is touched only when position, cid and isPraise are all present and
                // position lies within the adapter data, otherwise getOrNull returns early.
                if (position != null && cid != null && isPraise != null) {
                    val itemData = fragment.sportVideoCommentAdapter.data.getOrNull(position) as MultipleSportCommendItem? ?: return
                    when (itemData.itemType) {
                        0 -> {
                            // toggleThumbsUp runs only when the request failed, and a true or
                            // missing result leaves the row unchanged.
                            if (result == false) {
                                fragment.toggleThumbsUp(itemData.parentData, position)
                            }
                        }
                        1 -> {
                            if (result == false) {
                                fragment.toggleThumbsUp(itemData.childData, position)
                            }
                        }
                    }
                }
            }
            3 -> { // addChild
                val temp = data as SportCommentReplyTemp
                // With noMore set, the row at temp.position is removed and the replies take its
                // place, so for position 5 and three replies, rows 5 to 7 become the replies.
                if (temp.noMore == true) {
                    fragment.sportVideoCommentAdapter.data.removeAt(temp.position)
                    fragment.sportVideoCommentAdapter.notifyItemRemoved(temp.position)
                }
                // 添加回复
                fragment.sportVideoCommentAdapter.data.addAll(temp.position, temp.list!!)
                fragment.sportVideoCommentAdapter.notifyItemRangeInserted(temp.position, temp.list!!.size)
            }
            4 -> { // tabNewSelect
                fragment.binding.tabHot.isSelected = false
                fragment.binding.tabNew.isSelected = true
                fragment.binding.refreshLayout.autoRefresh()
            }
            5 -> { // updateLoadState
                val pHashMap = data as HashMap<String, Boolean?>
                if (pHashMap.containsKey("STATE_REFRESH")) {
                    // Only a true flag from the helper finishes as success, while false or null
                    // finishes as failure, here with no delay.
                    if (SharedHelpers.logAndGetFlag("STATE_REFRESH===", pHashMap["STATE_REFRESH"], pHashMap, "STATE_REFRESH") == true) {
                        fragment.binding.refreshLayout.finishRefresh(true)
                    } else {
                        fragment.binding.refreshLayout.finishRefresh(0, false, null)
                    }
                } else {
                    if (SharedHelpers.logAndGetFlag("STATE_MORE===", pHashMap["STATE_MORE"], pHashMap, "STATE_MORE") == true) {
                        fragment.binding.refreshLayout.finishLoadMore(true)
                    } else {
                        fragment.binding.refreshLayout.finishLoadMore(false)
                    }
                }
            }
            6 -> { // updateLoadMoreEnable
                if (data as Boolean) {
                    // true marks the list as having no more data, and false clears that mark so
                    // load-more works again.
                    fragment.binding.refreshLayout.finishLoadMoreWithNoMoreData()
                } else {
                    fragment.binding.refreshLayout.setNoMoreData(false)
                }
            }
            7 -> { // replaceItems
                // This action replaces every row, action 8 appends to the end, and the default
                // action inserts a single item at the top.
                val list = data as List<MultipleSportCommendItem>?
                fragment.sportVideoCommentAdapter.setList(list)
            }
            8 -> { // addItems
                val list = data as List<MultipleSportCommendItem>?
                fragment.sportVideoCommentAdapter.addData(list!!)
            }
            else -> { // addItem
                val item = data as MultipleSportCommendItem?
                fragment.sportVideoCommentAdapter.addData(0, item!!)
            }
        }
    }
}
