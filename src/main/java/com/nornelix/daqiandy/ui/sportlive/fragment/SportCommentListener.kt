/*
 * Handles every touch and paging event of the sport comment list in one object. Each row handler
 * reads the tapped row from `fragment.sportVideoCommentAdapter.data` at the given position and
 * branches on `itemType`. Rows of itemType 0 and 1 are acted on through `SportCommentAction`
 * codes, while itemType 2 requests another page of replies for its parent. Refresh and load-more
 * both work on the view model's `page` and `hasMore`. They reload with `lastLoadedId` and a type
 * picked from the hot tab's selection state.
 */
package com.nornelix.daqiandy.ui.sportlive.fragment

import android.view.View
import com.nornelix.daqiandy.bean.MultipleSportCommendItem
import com.hugewaves.vidiwave.R
import kotlin.jvm.internal.Ref
import com.chad.library.adapter.base.listener.OnItemChildClickListener as ClickListener
import com.chad.library.adapter.base.listener.OnItemClickListener as ItemClickListener
import com.chad.library.adapter.base.listener.OnItemLongClickListener as ItemLongClickListener
import app.login.LoginViewModel
import com.chad.library.adapter.base.BaseQuickAdapter as RecyclerAdapter
import com.scwang.smart.refresh.layout.api.RefreshLayout as ContentLayoutHolder
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener as ActivityCallback

/**
 * All state lives in the fragment and its view model, and this listener keeps none of its own.
 */
class SportCommentListener(
    val fragment: SportCommentFragment
) : ClickListener, ItemClickListener, ItemLongClickListener, ActivityCallback {
    override fun onItemChildClick(adapter: RecyclerAdapter<*, *>, view: View, position: Int) {
        // `position` indexes the adapter data directly, and the cast expects every row to be a
        // `MultipleSportCommendItem`.
        val bean = fragment.sportVideoCommentAdapter.data[position] as MultipleSportCommendItem
        when (view.id) {
            // The like button uses code 2 for itemType 0 and code 3 for itemType 1. Other item
            // types ignore it.
            R.id.llLike -> {
                when (bean.itemType) {
                    0 -> {
                        fragment.runWhenLoggedIn(SportCommentAction(position, 2, bean, fragment))
                    }
                    1 -> {
                        fragment.runWhenLoggedIn(SportCommentAction(position, 3, bean, fragment))
                    }
                }
            }
            R.id.llReport -> {
                // Opens the same menu as a long press, but without the login check that
                // `onItemLongClick` makes first.
                fragment.showCommentActions(position, bean)
            }
        }
    }

    override fun onItemLongClick(
        adapter: RecyclerAdapter<*, *>,
        view: View,
        position: Int
    ): Boolean {
        // When logged out, the login dialog is shown and `true` is returned so the press counts as
        // handled.
        if (!fragment.viewModel.isLogin()) {
            LoginViewModel.showLoginDialog(fragment.requireActivity(), null)
            return true
        }
        val bean = fragment.sportVideoCommentAdapter.data[position] as MultipleSportCommendItem
        // Returning `false` for itemType 2 and 3 rows leaves the long press unconsumed.
        if (bean.itemType == 2 || bean.itemType == 3) {
            return false
        }

        fragment.showCommentActions(position, bean)
        return true
    }

    override fun onRefresh(refreshLayout: ContentLayoutHolder) {
        val loadTop = fragment.binding.tvCommentHot.isSelected
        // The hot tab being selected means type 1, otherwise type 2.
        val commentType = if (loadTop) 1 else 2
        val viewModel = fragment.viewModel
        // Refresh restarts at page 1 with `hasMore` reset to `true`.
        viewModel.hasMore = true
        viewModel.page = 1
        viewModel.loadComments(viewModel.lastLoadedId, commentType)
    }

    override fun onLoadMore(refreshLayout: ContentLayoutHolder) {
        val loadTop = fragment.binding.tvCommentHot.isSelected
        val commentType = if (loadTop) 1 else 2
        val viewModel = fragment.viewModel
        // Load-more clears `hasMore` and advances the page, so page 3 becomes 4. It reuses the
        // same `lastLoadedId`.
        viewModel.hasMore = false
        viewModel.page += 1
        viewModel.loadComments(viewModel.lastLoadedId, commentType)
    }

    override fun onItemClick(adapter: RecyclerAdapter<*, *>, view: View, position: Int) {
        val bean = fragment.sportVideoCommentAdapter.data[position] as MultipleSportCommendItem
        when (bean.itemType) {
            0 -> {
                // A tap on a comment row uses code 0 for itemType 0 and code 1 for itemType 1.
                fragment.runWhenLoggedIn(SportCommentAction(position, 0, bean, fragment))
            }
            1 -> {
                fragment.runWhenLoggedIn(SportCommentAction(position, 1, bean, fragment))
            }
            2 -> {
                val viewModel = fragment.viewModel
                // Reply page to request for this parent comment
                val page: Int
                // replyPageMap stores the last reply page per parent id. A stored 2 requests page 3, and
                // a stored null requests page 1. A first tap records 1 and requests page 1.
                if (viewModel.replyPageMap.containsKey(bean.parentData?.id)) {
                    val current = viewModel.replyPageMap[bean.parentData?.id]
                    page = if (current != null) current + 1 else 1
                } else {
                    viewModel.replyPageMap[bean.parentData?.id] = 1
                    page = 1
                }
                // An itemType 2 row must carry a parent with a non-null id, or this line throws a
                // `NullPointerException`.
                val parentId = bean.parentData?.id!!
                val parentItem = bean.parentData
                // The request parameters are held in a `Ref.ObjectRef` and handed whole to
                // `FetchReplyCoroutine`.
                val params = Ref.ObjectRef<HashMap<String, String>>()
                params.element = HashMap()
                params.element["commentType"] = "6"
                params.element["page"] = page.toString()
                params.element["size"] = viewModel.pageSize.toString()
                // `targetId` is the parent comment's id, and `page` and `size` come from the
                // computed page and `viewModel.pageSize`.
                params.element["targetId"] = parentId.toString()
                params.element["targetType"] = "12"
                HashMap<String, String>()
                // `FetchReplyCoroutine` also gets the requested page, the row position and the
                // parent data. Both remaining lambdas are empty.
                viewModel.launch(
                    { FetchReplyCoroutine(viewModel, params, page, position, parentItem) },
                    {},
                    {}
                )
            }
        }
    }
}
