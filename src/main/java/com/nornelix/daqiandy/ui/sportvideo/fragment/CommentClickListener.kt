/*
 * Routes the comment list's taps, child-view taps, long presses, pull-to-refresh and load-more to
 * the fragment and its view model. Each tap handler reads the tapped row from the adapter's data
 * and branches on its itemType. Types 0 and 1 go to CommentActionTask with different action codes,
 * and type 2 asks the view model for that parent's replies. Refresh and load-more set the paging
 * state on the view model before calling loadComments, passing tab 1 when the hot tab is selected
 * and 2 otherwise.
 */
package com.nornelix.daqiandy.ui.sportvideo.fragment

import com.nornelix.daqiandy.ui.sportvideo.frg.CommentRepliesLambda

import android.view.View
import com.nornelix.daqiandy.bean.MultipleSportCommendItem
import com.hugewaves.vidiwave.R
import app.login.LoginViewModel

class CommentClickListener(
    private val fragment: SportVideoCommentFragment
) : com.scwang.smart.refresh.layout.listener.OnRefreshListener, com.scwang.smart.refresh.layout.listener.OnLoadMoreListener, com.chad.library.adapter.base.listener.OnItemClickListener,
    com.chad.library.adapter.base.listener.OnItemChildClickListener, com.chad.library.adapter.base.listener.OnItemLongClickListener {

        override fun onItemChildClick(adapter: com.chad.library.adapter.base.BaseQuickAdapter<*, *>, view: View, position: Int) {
            // The cast assumes every adapter row is a MultipleSportCommendItem, and the other tap
            // handlers make the same assumption.
            val item = fragment.sportVideoCommentAdapter.data[position] as MultipleSportCommendItem
            when (view.id) {
                R.id.llLike -> {
                    // Likes use action code 3 for itemType 0 and 4 for itemType 1, and other item
                    // types ignore the like view.
                    when (item.itemType) {
                        0 -> {
                            fragment.runWithActivity { CommentActionTask(position, 3, item, fragment).invoke() }
                        }

                        1 -> {
                            fragment.runWithActivity { CommentActionTask(position, 4, item, fragment).invoke() }
                        }
                    }
                }

                R.id.llReport -> {
                    fragment.showCommentOptions(position, item)
                }
            }
        }

        override fun onItemLongClick(
            adapter: com.chad.library.adapter.base.BaseQuickAdapter<*, *>,
            view: View,
            position: Int
        ): Boolean {
            // Returning true after the login dialog consumes the press, so a logged-out user gets
            // no options menu.
            if (!fragment.viewModel.isLogin()) {
                LoginViewModel.showLoginDialog(fragment.requireActivity(), null)
                return true
            }

            val item = fragment.sportVideoCommentAdapter.data[position] as MultipleSportCommendItem
            // Returning false leaves the long press unconsumed for item types 2 and 3, and no menu
            // opens.
            if (item.itemType == 2 || item.itemType == 3) {
                return false
            }

            fragment.showCommentOptions(position, item)
            return true
        }

        override fun onRefresh(refreshLayout: com.scwang.smart.refresh.layout.api.RefreshLayout) {
            val viewModel = fragment.viewModel
            val tabSelect = if (fragment.binding.tabHot.isSelected) {
                1
            } else {
                2
            }

            //刷新的时候从第一页开始加载
            viewModel.hasMore = true
            // Resetting page to 1 makes loadComments fetch the first page again for the selected
            // tab.
            viewModel.page = 1
            SportVideoCommentViewModel.loadComments(viewModel, viewModel.timestamp, tabSelect)
        }

        override fun onLoadMore(refreshLayout: com.scwang.smart.refresh.layout.api.RefreshLayout) {
            val viewModel = fragment.viewModel
            val tabSelect = if (fragment.binding.tabHot.isSelected) {
                1
            } else {
                2
            }

            //加载更多的时候根据当前的页码加1
            viewModel.hasMore = false
            // The page is raised before the request, for example from 2 to 3.
            viewModel.page++
            SportVideoCommentViewModel.loadComments(viewModel, viewModel.timestamp, tabSelect)
        }

        override fun onItemClick(adapter: com.chad.library.adapter.base.BaseQuickAdapter<*, *>, view: View, position: Int) {
            val item = fragment.sportVideoCommentAdapter.data[position] as MultipleSportCommendItem
            when (item.itemType) {
                // Plain taps use action code 1 for itemType 0 and 2 for itemType 1.
                0 -> fragment.runWithActivity { CommentActionTask(position, 1, item, fragment).invoke() }
                1 -> fragment.runWithActivity { CommentActionTask(position, 2, item, fragment).invoke() }
                2 -> {
                    val viewModel = fragment.viewModel
                    // The reply page is tracked per parent id: an unseen id is stored as 1 and
                    // requests page 1, a stored 1 requests page 2, and a stored null or non-Int
                    // value falls back to page 1.
                    val page = if (viewModel.pendingLock.containsKey(item.parentData?.id)) {
                        (viewModel.pendingLock[item.parentData?.id] as Int?)?.plus(1) ?: 1
                    } else {
                        viewModel.pendingLock.put(item.parentData?.id, 1)
                        1
                    }
                    // This throws if the row has no parent data or no id.
                    val id = item.parentData?.id!!
                    val parentData = item.parentData
                    val params = HashMap<String, String>().apply {
                        put("commentType", "4")
                        put("page", page.toString())
                        put("size", viewModel.pageSize.toString())
                        put("targetId", id.toString())
                        put("targetType", "8")
                    }
                    val ignoreSize = HashMap<String, String>()
                    // The params reach CommentRepliesLambda inside a reference holder, and both
                    // callbacks after it are empty.
                    viewModel.launch(
                        { CommentRepliesLambda(viewModel, kotlin.jvm.internal.Ref.ObjectRef<HashMap<String, String>>().apply { element = params }, page, position, parentData)() },
                        { },
                        { }
                    )
                }
            }
        }
    }
