/*
 * Routes swipe-refresh, load-more and row child clicks from the watchlist screen into
 * WatchlistActivity's viewModel. Refresh resets the view model to page 1 with refreshing set, then
 * runs refreshData when mode is 0 or loadData otherwise. Load-more defers to loadNextPage. Child
 * clicks treat type 4 as a library row and any other type as a collection row, and they change the
 * row's flag through the view model around a launch call that carries the request.
 */
package com.nornelix.daqiandy.ui.watchlist

import android.view.View
import app.support2.AppUtils
import com.chad.library.adapter.base.BaseQuickAdapter as RecyclerAdapter
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener as ActivityCallback
import com.chad.library.adapter.base.listener.OnItemChildClickListener as ItemClickListener
import com.nornelix.daqiandy.bean.WatchCollection
import com.nornelix.daqiandy.bean.WatchLib
import com.nornelix.daqiandy.requestBody.CollectionStateBody
import com.nornelix.daqiandy.requestBody.LibraryAddBody
import com.scwang.smart.refresh.layout.api.RefreshLayout as ContentLayoutHolder

/**
 * type only changes behaviour in onItemChildClick (4 versus anything else); onRefresh and
 * onLoadMore do the same work for every value.
 */
internal class WatchlistActionListener(
    activity: WatchlistActivity,
    val type: Int,
) : ItemClickListener, ActivityCallback {
    val activity: WatchlistActivity = activity
    override fun onRefresh(refreshLayout: ContentLayoutHolder) {
        when (this.type) {
            0 -> {
                val viewModel = activity.viewModel
                // Both fields are set before the loader is called so it starts from page 1;
                // loadNextPage sets refreshing false for the append path instead.
                viewModel.refreshing = true
                viewModel.page = 1
                if (viewModel.mode == 0) {
                    viewModel.refreshData()
                } else {
                    viewModel.loadData()
                }
            }

            else -> {
                val viewModel = activity.viewModel
                viewModel.refreshing = true
                viewModel.page = 1
                if (viewModel.mode == 0) {
                    viewModel.refreshData()
                } else {
                    viewModel.loadData()
                }
            }
        }
    }

    override fun onLoadMore(refreshLayout: ContentLayoutHolder) {
        when (type) {
            1 -> {
                activity.viewModel
                    .loadNextPage()
            }

            else -> {
                activity.viewModel
                    .loadNextPage()
            }
        }
    }

    override fun onItemChildClick(adapter: RecyclerAdapter<*, *>, view: View, position: Int) {
        when (type) {
            4 -> {
                val viewModel: WatchlistViewModel = activity.viewModel
                // position indexes libraryItems directly, so it must match the adapter row; an
                // out-of-range position throws, and a null element fails at the !! below.
                val libWatch: WatchLib? = viewModel.libraryItems.get(position)
                // An item already marked as existing gets no local change before launch; the
                // second lambda sets exists back to true for that row.
                if (libWatch!!.exists == true) {
                    viewModel.launch(
                        { LibraryStateCoroutine(libWatch, viewModel, position) },
                        { viewModel.updateLibraryExists(libWatch, true, position) },
                        {},
                        false
                    )
                } else {
                    val id2: Long? = libWatch!!.id
                    // A null id ignores the click. Otherwise exists is set true and posted before
                    // the add request is launched.
                    if (id2 != null) {
                        viewModel.updateLibraryExists(libWatch, true, position)
                        val body2: LibraryAddBody =
                            LibraryAddBody(id2.toString(), AppUtils.getPackageName(activity)!!)
                        viewModel.launch(
                            { LibraryAddCoroutine(viewModel, body2, id2, libWatch, position) },
                            { LibraryItemNotifyCoroutine(viewModel, libWatch, position) },
                            {},
                            false
                        )
                    }
                }
            }

            else -> {
                val viewModel: WatchlistViewModel = activity.viewModel
                val apiVersion: String = viewModel.apiVersion
                val collect: WatchCollection? = viewModel.collectionItems.get(position)
                // Status 0 goes to 1 and any other status, null included, goes to 0; in both paths
                // a null id does nothing. Example: a row at position 3 with status 0 becomes 1,
                // collection_cancel gets false, and CollectionStateBody(id, "1") is launched.
                if (collect!!.status != null && collect.status == 0) {
                    if (collect!!.id != null) {
                        viewModel.updateCollectionState(1, position, collect)
                        val collectionId: Long? = collect!!.id
                        val body3: CollectionStateBody = CollectionStateBody(collectionId!!, apiVersion)
                        viewModel.launch(
                            { CollectionStateSaveCoroutine(viewModel, body3, collect, position) },
                            { CollectionNotifyCoroutine(viewModel, position, collect) },
                            {},
                            false
                        )
                    }
                } else if (collect!!.id != null) {
                    // Set locally to status 0 first, which posts true on collection_cancel, before
                    // CollectionStateCoroutine is launched with the same body shape.
                    viewModel.updateCollectionState(0, position, collect)
                    val collectionId2: Long? = collect!!.id
                    val body4: CollectionStateBody = CollectionStateBody(collectionId2!!, apiVersion)
                    viewModel.launch(
                        { CollectionStateCoroutine(viewModel, body4, collect, position) },
                        { CollectionRefreshCoroutine(viewModel, position, collect) },
                        {},
                        false
                    )
                }
            }

        }
    }
}
