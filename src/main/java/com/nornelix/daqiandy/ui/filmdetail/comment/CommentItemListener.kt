/*
 * Routes user actions on the comment detail list to the view model. Pull-to-refresh launches a
 * CommentPageLoader for initialPage and clears the expansion state, and pull-up launches one for
 * currentPage + 1. Taps and long presses on a row run a login-gated action, and the ctl_more child
 * expands a parent's replies page by page. The paging state (expandedParentId, replyPage and
 * selectedIds) lives in the view model and is shared by these handlers, so a refresh resets what
 * the expand handler advances.
 */
package com.nornelix.daqiandy.ui.filmdetail.comment

import com.chad.library.adapter.base.BaseQuickAdapter as RecyclerAdapter
import android.view.View
import com.nornelix.daqiandy.bean.MultiItemFilmCommentItem
import com.hugewaves.vidiwave.R
import com.chad.library.adapter.base.listener.OnItemChildClickListener as ItemChildClickHandler
import com.chad.library.adapter.base.listener.OnItemClickListener as ItemClickHandler
import com.chad.library.adapter.base.listener.OnItemLongClickListener as ItemLongClickHandler
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener as LoadMoreHandler
import com.scwang.smart.refresh.layout.listener.OnRefreshListener as RefreshHandler
import com.scwang.smart.refresh.layout.api.RefreshLayout as RefreshView

/**
 * Adapter-level click + pull-to-refresh + pull-up-load handlers for the
 * comment detail RecyclerView.
 */
class CommentItemListener(private val activity: CommentDetailActivity) :
    RefreshHandler, LoadMoreHandler, ItemChildClickHandler, ItemLongClickHandler, ItemClickHandler {

    override fun onItemChildClick(adapter: RecyclerAdapter<*, *>, view: View, i: Int) {
        if (view.id == R.id.ctl_more) {
            val record = activity.detailReplyAdapter.data[i] as MultiItemFilmCommentItem
            val viewModel = activity.viewModel
            val parentData = record.parentData
            // Example: the first tap on parent 42 sets page 1, a second tap on the same parent
            // sets page 2, and a tap on any other parent resets the page to 1.
            if (parentData != null) {
                val id = parentData.id
                // Same parent as last time: load its next page of replies
                if (id != null && viewModel.expandedParentId == id) {
                    viewModel.replyPage++
                } else {
                    viewModel.replyPage = 1
                }
            } else {
                viewModel.replyPage = 1
            }
            // The !! throws NullPointerException when the row has no parent or its id is null, and
            // by then replyPage has already been changed.
            viewModel.expandedParentId = record.parentData?.id!!
            val parentId = viewModel.expandedParentId
            // Errors and completion from this load are ignored by the empty handlers.
            viewModel.launch(
                { CommentPageLoader2(viewModel, parentId, viewModel.replyPage, i, record.parentData!!).load() },
                EmptyErrorHandler(),
                EmptyCompletionHandler(),
            )
        }
    }

    override fun onItemLongClick(adapter: RecyclerAdapter<*, *>, view: View, i: Int): Boolean {
        val item = activity.detailReplyAdapter.data[i] as MultiItemFilmCommentItem
        // Item types 3 and 4 return false, so the long press is not consumed and no action runs.
        if (item.itemType != 3 && item.itemType != 4) {
            activity.viewModel.loginThen(activity, CommentDetailActionLambda(activity, item, i, 1))
            return true
        }
        return false
    }

    override fun onRefresh(refreshView: RefreshView) {
        val viewModel = activity.viewModel
        // Setting -1 here means the next ctl_more tap starts again at page 1 instead of advancing.
        viewModel.expandedParentId = -1L
        viewModel.selectedIds.clear()
        viewModel.launch(
            { CommentPageLoader(viewModel, viewModel.commentId, viewModel.initialPage) },
            { HideLoadingCoroutine(viewModel, it) },
            { EmptySuspendTaskB() },
        )
    }

    override fun onLoadMore(refreshView: RefreshView) {
        val viewModel = activity.viewModel
        // Requests the page after currentPage, and a failure goes to HideLoadingCoroutine, as it
        // does on refresh.
        viewModel.launch(
            { CommentPageLoader(viewModel, viewModel.commentId, viewModel.currentPage + 1) },
            { HideLoadingCoroutine(viewModel, it) },
            { EmptySuspendTaskB() },
        )
    }

    override fun onItemClick(adapter: RecyclerAdapter<*, *>, view: View, i: Int) {
        val item = activity.detailReplyAdapter.data[i] as MultiItemFilmCommentItem
        // The tap passes action 0, while the long press passes 1.
        activity.viewModel.loginThen(activity, CommentDetailActionLambda(activity, item, i, 0))
    }
}
