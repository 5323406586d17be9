/*
 * Routes the comment list's taps, long-presses, pull-to-refresh and load-more gestures from the
 * fragment's adapter and refresh layout into dialogs, menus and view-model loads. Each item
 * handler reads the row from fragment.sportVideoCommentAdapter.data by position and branches on
 * its itemType. Types 0 and 1 open the share dialog with a CommentActionFunction carrying a
 * numeric action code, while type 2 requests the next page of replies for its parent comment.
 * Refresh and load-more set the view model's page and isRefresh before calling loadComments,
 * taking the sort from whether the hot tab is selected.
 */
package com.nornelix.daqiandy.ui.sportcircketdetail.frg

import com.chad.library.adapter.base.BaseQuickAdapter as RecyclerAdapter
import android.view.View
import com.nornelix.daqiandy.bean.MultipleSportCommendItem
import com.hugewaves.vidiwave.R
import com.chad.library.adapter.base.listener.OnItemChildClickListener as ClickListener
import com.chad.library.adapter.base.listener.OnItemChildLongClickListener as ItemChildListener
import com.chad.library.adapter.base.listener.OnItemClickListener as ItemClickListener
import app.login.LoginViewModel
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener as ActivityCallback
import com.scwang.smart.refresh.layout.listener.OnRefreshListener as RefreshListener
import kotlin.jvm.internal.Ref
import com.scwang.smart.refresh.layout.api.RefreshLayout as ContentLayoutHolder
import java.util.HashMap

// 이벤트 핸들러
class CommentItemListener(val fragment: SportCricketCommentFragment) : ActivityCallback, RefreshListener, ItemClickListener, ItemChildListener, ClickListener {

    /**
     * On llLike, itemType 0 passes action code 2 and itemType 1 passes code 3; llReport opens the
     * comment menu; other views and item types are ignored.
     */
    override fun onItemChildClick(adapter: RecyclerAdapter<*, *>, view: View, position: Int) {
        val item = fragment.sportVideoCommentAdapter.data[position] as MultipleSportCommendItem
        when (view.id) {
            R.id.llLike -> {
                when (item.itemType) {
                    0 -> {
                        fragment.showShareDialog(CommentActionFunction(position, 2, item, fragment))
                    }
                    1 -> {
                        fragment.showShareDialog(CommentActionFunction(position, 3, item, fragment))
                    }
                }
            }
            R.id.llReport -> {
                fragment.showCommentMenu(position, item)
            }
        }
    }

    /**
     * Returning true consumes the press. A logged-out user gets the login dialog instead of a
     * menu, and itemType 2 or 3 rows return false, leaving the press unhandled.
     */
    override fun onItemChildLongClick(adapter: RecyclerAdapter<*, *>, view: View, position: Int): Boolean {
        if (!fragment.viewModel.isLogin()) {
            LoginViewModel.showLoginDialog(fragment.requireActivity(), null)
            return true
        }
        val item = fragment.sportVideoCommentAdapter.data[position] as MultipleSportCommendItem
        if (item.itemType != 2 && item.itemType != 3) {
            fragment.showCommentMenu(position, item)
            return true
        }
        return false
    }

    /**
     * Page is reset to 1 before loadComments because that call copies page into its request;
     * sortType is 1 when the hot tab is selected, otherwise 2.
     */
    override fun onRefresh(refreshLayout: ContentLayoutHolder) {
        fragment.viewModel.run {
            val sortType = if (fragment.binding.hotTab.isSelected) 1 else 2
            this.isRefresh = true
            this.page = 1
            loadComments(this.targetId, sortType)
        }
    }

    override fun onLoadMore(refreshLayout: ContentLayoutHolder) {
        fragment.viewModel.run {
            val sortType = if (fragment.binding.hotTab.isSelected) 1 else 2
            this.isRefresh = false
            // Incrementing before the call makes the request ask for the following page, so from
            // page 3 this fetches page 4.
            this.page++
            loadComments(this.targetId, sortType)
        }
    }

    override fun onItemClick(adapter: RecyclerAdapter<*, *>, view: View, position: Int) {
        val item = fragment.sportVideoCommentAdapter.data[position] as MultipleSportCommendItem
        when (item.itemType) {
            0 -> {
                fragment.showShareDialog(CommentActionFunction(position, 0, item, fragment))
            }
            1 -> {
                fragment.showShareDialog(CommentActionFunction(position, 1, item, fragment))
            }
            2 -> {
                fragment.viewModel.run {
                    val pageCounts = this.replyPageCounts
                    val replyPage: Int
                    // The reply page is one past the stored count for the parent id. A stored 2
                    // gives page 3, a present key with a null value gives 1, and an unseen parent
                    // is recorded as 0 and gets page 1.
                    if (pageCounts.containsKey(item.parentData?.id)) {
                        val count = pageCounts[item.parentData?.id]
                        replyPage = if (count != null) count + 1 else 1
                    } else {
                        pageCounts[item.parentData?.id] = 0
                        replyPage = 1
                    }
                    // Type-2 rows must carry a parent with a non-null id, or the !! throws.
                    val id = item.parentData?.id!!
                    val parentData = item.parentData
                    val params = HashMap<String, String>()
                    params["commentType"] = "5"
                    params["page"] = replyPage.toString()
                    params["size"] = this.pageSize.toString()
                    params["targetId"] = id.toString()
                    // Replies use targetType 10, the parent comment's id as targetId and no sort
                    // field, unlike the top-level list, which uses targetType 9.
                    params["targetType"] = "10"
                    val replyParams = Ref.ObjectRef<HashMap<String, String>>()
                    replyParams.element = params
                    // The error and completion callbacks do nothing; LoadCommentReplies receives
                    // the requested page, the row position and the parent data.
                    launch({
                        LoadCommentReplies(this, replyParams, replyPage, position, parentData)()
                    }, { }, { })
                }
            }
        }
    }
}
