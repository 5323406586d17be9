/*
 * Unstarted: nothing in the app constructs or calls MovieCommentCallback, and it reads the comment list's currentComment, isReplyMode, addItems and firstReplyLog, which stand
 * nowhere in the tree. It waits here, out of the build, until a screen starts it.
 */
package com.nornelix.daqiandy.ui.filmdetail.frg

import com.nornelix.daqiandy.ui.filmdetail.fragment.MovieCommentFragment
import android.view.LayoutInflater
import com.nornelix.daqiandy.bean.FilmCommentBean
import com.nornelix.daqiandy.bean.PageBean
import com.hugewaves.vidiwave.R
import com.jeremyliao.liveeventbus.LiveEventBus

// One callback class for several observers of the comment list; index selects the handler.
class MovieCommentCallback(
    val fragment: MovieCommentFragment,
    val index: Int
) : (Any?) -> Unit {
    /**
     * value is cast per index. A non-null value of the wrong type throws ClassCastException, while
     * indexes 0 and 5 ignore it.
     */
    override fun invoke(value: Any?) {
        when (index) {
            // Index 0 selects the hot tab and clears the new tab before calling n(). Index 5
            // mirrors this.
            0 -> {
                fragment.binding.hot_tab.isSelected = true
                fragment.binding.new_tab.isSelected = false
                fragment.binding.refreshLayout.n()
            }
            1 -> {
                // A null value returns early. Only a non-null bean goes on to the bounds check,
                // which rejects viewModel.position values such as -1.
                val log = value as FilmCommentBean? ?: return
                val adapter = fragment.commentAdapter
                val pos = fragment.viewModel.position
                if (pos >= 0 && pos < adapter.data.size) {
                    val parent = adapter.data[pos]
                    if (parent.firstReplyLog == null) {
                        parent.firstReplyLog = mutableListOf()
                    }
                    val list = parent.firstReplyLog
                    // replyCount rises only when add succeeds, with a null count treated as 0, so
                    // it becomes 1.
                    if (list?.add(log) == true) {
                        parent.replyCount = (parent.replyCount ?: 0) + 1
                    }
                    adapter.notifyItemChanged(pos)
                }
            }
            2 -> {
                // Index 2 merges one page of replies into the parent at viewModel.position. An
                // out-of-range position returns before anything changes.
                val log = value as PageBean<FilmCommentBean>? ?: return
                // Set page
                val parent = fragment.commentAdapter.data.getOrNull(fragment.viewModel.position) ?: return
                // A null page is stored as 0. Null rows leave the replies untouched even though
                // the page was updated.
                parent.page = log.page ?: 0
                // Set data
                val adapter = fragment.commentAdapter
                val pos = fragment.viewModel.position
                val list = log.rows?.toMutableList()
                if (list != null && pos >= 0 && pos < adapter.data.size) {
                    val parentItem = adapter.data[pos]
                    if (parentItem.firstReplyLog == null) {
                        parentItem.firstReplyLog = mutableListOf()
                    }
                    val replies = parentItem.firstReplyLog!!
                    // A reply is skipped when its id is already in the set. With existing ids
                    // {1,2} and rows 2, 3, 3, only one 3 is appended.
                    val existingIds = replies.map { it.id }.toHashSet()
                    list.forEach { reply ->
                        if (existingIds.add(reply.id)) {
                            replies.add(reply)
                        }
                    }
                    adapter.notifyItemChanged(pos)
                }
            }
            3 -> {
                // Index 3 applies a praise result. A missing or mistyped position, cid or isPraise
                // skips the update, and a missing result counts as false.
                val map = value as HashMap<String, Any?>
                val pos = map["position"] as? Int
                val cid = map["cid"] as? Long
                val praise = map["isPraise"] as? Boolean
                val result = map["result"] as? Boolean ?: false
                if (pos != null && cid != null && praise != null) {
                    val item = fragment.commentAdapter.data.getOrNull(pos) ?: return
                    // The item is touched only if the row at pos still has the same id.
                    if (item.id == cid) {
                        // On success the praise is applied: liking 5 gives 6, unliking 5 gives 4,
                        // and a count of 0 or null is left as is. On failure, thumbsUp is set to
                        // the opposite of the request.
                        if (result) {
                            if (praise) {
                                item.thumbsUp = 1
                                item.thumbsUpCount = (item.thumbsUpCount ?: 0) + 1
                            } else {
                                item.thumbsUp = 0
                                item.thumbsUpCount?.takeIf { it > 0 }?.let { item.thumbsUpCount = it - 1 }
                            }
                        } else {
                            item.thumbsUp = if (praise) 0 else 1
                        }
                        fragment.refreshCommentItem(pos)
                    }
                }
            }
            // Index 4 deletes at pos. In reply mode it removes currentComment() from that parent's
            // replies; otherwise it removes the top-level row and posts 1 on
            // "movie_comment_delete".
            4 -> {
                val pos = value as Int
                if (fragment.viewModel.isReplyMode) {
                    val adapter = fragment.commentAdapter
                    val deletedReply = fragment.viewModel.currentComment()
                    if (pos >= 0 && pos < adapter.data.size) {
                        val parent = adapter.data[pos]
                        if (parent.firstReplyLog == null) {
                            parent.firstReplyLog = mutableListOf()
                        }
                        if (parent.firstReplyLog?.remove(deletedReply) == true) {
                            // The count drops only if remove matched by equals, and a null count
                            // becomes 0.
                            parent.replyCount = parent.replyCount?.let { it - 1 } ?: 0
                        }
                        adapter.notifyItemChanged(pos)
                    }
                } else if (fragment.commentAdapter.data.size > pos) {
                    fragment.commentAdapter.removeAt(pos)
                    LiveEventBus.get<Any>("movie_comment_delete").post(1)
                }
            }
            5 -> {
                fragment.binding.hot_tab.isSelected = false
                fragment.binding.new_tab.isSelected = true
                fragment.binding.refreshLayout.n()
            }
            6 -> {
                fragment.commentAdapter.setList(value as List<FilmCommentBean>?)
            }
            7 -> {
                fragment.commentAdapter.addItems(value as List<FilmCommentBean>)
            }
            8 -> {
                val noMore = value as Boolean
                // Index 8 passes the same flag to both s and p. It then installs a freshly
                // inflated empty view when the adapter is attached to a RecyclerView.
                fragment.binding.refreshLayout.s(noMore)
                fragment.binding.refreshLayout.p(noMore)
                val adapter = fragment.commentAdapter
                val recyclerView = adapter.recyclerView
                if (recyclerView != null) {
                    val view = LayoutInflater.from(recyclerView.context)
                        .inflate(R.layout.layout_empty_view, recyclerView, false)
                    adapter.setEmptyView(view)
                }
            }
            else -> {
                // Indexes above 8 expect a Boolean, which is passed to z.
                val enabled = value as Boolean
                fragment.binding.refreshLayout.z(enabled)
            }
        }
    }
}
