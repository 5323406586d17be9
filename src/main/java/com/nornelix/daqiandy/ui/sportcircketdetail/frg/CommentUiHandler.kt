/*
 * A single function object updates the comment fragment's tabs, refresh layout and adapter, chosen
 * by kind. The expected type of value depends on kind and is cast without a check. Kinds 0 and 2
 * select a tab and trigger autoRefresh. Kinds 3 and 4 end a refresh or a load-more. Kinds 5 to 7
 * replace, append or prepend items. Kind 1 and the else branch insert replies.
 */
package com.nornelix.daqiandy.ui.sportcircketdetail.frg

import app.logging2.AppHelper
import com.nornelix.daqiandy.bean.MultipleSportCommendItem
import com.nornelix.daqiandy.bean.SportCommentReplyTemp

class CommentUiHandler(private val owner: SportCricketCommentFragment, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                owner.binding.hotTab.isSelected = true
                owner.binding.newTab.isSelected = false
                owner.binding.refreshLayout.autoRefresh()
            }
            1 -> {
                val reply = value as SportCommentReplyTemp
                // With noMore, the item at position is removed first, and the replies then take
                // its place. For example, removing index 4 and inserting 3 replies fills indices 4
                // to 6.
                if (reply.noMore == true) {
                    owner.sportVideoCommentAdapter.data.removeAt(reply.position)
                    owner.sportVideoCommentAdapter.notifyItemRemoved(reply.position)
                }
                // reply.list must be non-null here, or !! throws.
                owner.sportVideoCommentAdapter.data.addAll(reply.position, reply.list!!)
                owner.sportVideoCommentAdapter.notifyItemRangeInserted(reply.position, reply.list!!.size)
            }
            2 -> {
                owner.binding.hotTab.isSelected = false
                owner.binding.newTab.isSelected = true
                owner.binding.refreshLayout.autoRefresh()
            }
            3 -> {
                // A map with "STATE_REFRESH" reports a refresh result, and any other map is read
                // as a load-more result.
                if ((value as HashMap<*, *>).containsKey("STATE_REFRESH")) {
                    AppHelper.logInfoTagged("STATE_REFRESH===" + value["STATE_REFRESH"])
                    // Only a stored value of true counts as success, so a missing key or false
                    // ends as a failure.
                    if (value["STATE_REFRESH"] == true) {
                        owner.binding.refreshLayout.finishRefresh(true)
                    } else {
                        owner.binding.refreshLayout.finishRefresh(0, false, null)
                    }
                } else {
                    AppHelper.logInfoTagged("STATE_MORE===" + value["STATE_MORE"])
                    owner.binding.refreshLayout.finishLoadMore(value["STATE_MORE"] == true)
                }
            }
            4 -> {
                val noMoreData = value as Boolean
                // true stops further load-more; false turns load-more back on.
                if (noMoreData) {
                    owner.binding.refreshLayout.finishLoadMoreWithNoMoreData()
                } else {
                    owner.binding.refreshLayout.setNoMoreData(false)
                }
            }
            5 -> {
                owner.sportVideoCommentAdapter.setList(value as MutableList<MultipleSportCommendItem>?)
            }
            6 -> {
                owner.sportVideoCommentAdapter.addData(value as MutableList<MultipleSportCommendItem>)
            }
            7 -> {
                owner.sportVideoCommentAdapter.addData(0, value as MultipleSportCommendItem)
            }
            else-> {
                val reply = value as SportCommentReplyTemp
                // The new reply goes directly after the comment at reply.position.
                owner.sportVideoCommentAdapter.addData(reply.position+1, reply.item)
                if (reply.parentPosition!=null) {
                    val parentPosition = reply.parentPosition!!
                    val parentData = owner.sportVideoCommentAdapter.data[parentPosition] as MultipleSportCommendItem
                    // A missing count starts at 0, so the first reply makes it 1. If parentData is
                    // null, the assignment below is skipped and the count is not stored.
                    var replyCount = parentData.parentData?.replyCount?:0
                    replyCount++
                    (owner.sportVideoCommentAdapter.data[parentPosition] as MultipleSportCommendItem).parentData?.replyCount = replyCount
                    // The "payload" argument asks the adapter to rebind the parent row partly
                    // rather than in full.
                    owner.sportVideoCommentAdapter.notifyItemChanged(parentPosition, "payload")
                }
            }
        }
    }
}
