/*
 * Applies view-model results to WatchlistActivity's adapters, refresh layout and screen, with the
 * constructor's type picking one of twelve handlers for the untyped value it receives. Types 0, 1
 * and 3 fill watchAdapter with WatchLib rows, 2 toggles the no-more-data footer, 4 reveals
 * ctStart, 5 to 7 fill collectionAdapter, 8 to 10 log and close the screen, and any other type
 * reads a state map to end the refresh or load-more animation. Each handler casts its input
 * unchecked, so a value of the wrong shape throws ClassCastException, while a null adapter turns
 * the update into a no-op.
 */
package com.nornelix.daqiandy.ui.watchlist

import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import app.analytics.EventTracker
import com.bytedance.sdk.openadsdk.core.SharedHelpers
import com.nornelix.daqiandy.bean.RecycleViewLoadDataBean
import com.nornelix.daqiandy.bean.WatchCollection
import com.nornelix.daqiandy.bean.WatchLib

internal class WatchlistUiUpdater(
    val activity: WatchlistActivity,
    val type: Int
) : Function1<Any?, Unit> {
    override fun invoke(it: Any?) {
        when (this.type) {
            0 -> {
                val list = it as MutableList<WatchLib>
                val watchAdapter = this.activity.watchAdapter
                if (watchAdapter != null) {
                    watchAdapter.setList(list)
                }
            }
            1 -> {
                // Appends one page: only the bean's data is used, added after the rows already
                // shown.
                val data = it as RecycleViewLoadDataBean<*>
                val watchAdapter2 = this.activity.watchAdapter
                if (watchAdapter2 != null) {
                    watchAdapter2.addData(data.data as Collection<WatchLib>)
                }
            }
            2 -> {
                val refresh = it as Boolean
                if (refresh) {
                    // true means the last page arrived, so load-more is closed as exhausted; false
                    // clears the flag so later load-more gestures fire again.
                    this.activity.binding.refreshLayout.finishLoadMoreWithNoMoreData()
                } else {
                    this.activity.binding.refreshLayout.setNoMoreData(false)
                }
            }
            3 -> {
                val lib = it as MutableList<WatchLib>
                val watchAdapter3 = this.activity.watchAdapter
                if (watchAdapter3 != null) {
                    watchAdapter3.setList(lib)
                }
                val watchAdapter4 = this.activity.watchAdapter
                if (watchAdapter4 != null) {
                    // After the full list is replaced, the row at viewModel.position is rebound
                    // with the "ITEM_PAYLOAD" payload; updateLibraryExists and
                    // updateCollectionState set that position just before they post.
                    watchAdapter4.notifyItemChanged(this.activity.viewModel.position, "ITEM_PAYLOAD")
                }
            }
            4 -> {
                val exists = it as Boolean
                if (exists) {
                    // Only true shows ctStart; false leaves its visibility unchanged.
                    this.activity.binding.ctStart.setVisibility(View.VISIBLE)
                }
            }
            5 -> {
                val collection = it as MutableList<WatchCollection>
                val collectionAdapter = this.activity.collectionAdapter
                if (collectionAdapter != null) {
                    collectionAdapter.setList(collection)
                }
            }
            6 -> {
                val collectionLoad = it as RecycleViewLoadDataBean<*>
                val collectionAdapter2 = this.activity.collectionAdapter
                if (collectionAdapter2 != null) {
                    // Unlike type 5, the bean carries its own position, and that row is rebound
                    // without a payload after the list is replaced.
                    collectionAdapter2.setList(collectionLoad.data as Collection<WatchCollection>)
                }
                val collectionAdapter3 = this.activity.collectionAdapter
                if (collectionAdapter3 != null) {
                    collectionAdapter3.notifyItemChanged(collectionLoad.position)
                }
            }
            7 -> {
                val watchCollection = it as MutableList<WatchCollection>
                val collectionAdapter4 = this.activity.collectionAdapter
                if (collectionAdapter4 != null) {
                    collectionAdapter4.setList(watchCollection)
                }
                val collectionAdapter5 = this.activity.collectionAdapter
                if (collectionAdapter5 != null) {
                    collectionAdapter5.notifyItemChanged(this.activity.viewModel.position, "ITEM_PAYLOAD")
                }
            }
            8 -> {
                it as LinearLayout
                // Types 8 and 10 log the count through reportSelectionCount with event code 3,
                // then close the activity; only the cast target differs.
                this.activity.viewModel.reportSelectionCount()
                this.activity.finish()
            }
            9 -> {
                it as RelativeLayout
                val viewModel = this.activity.viewModel
                // Count the selected ids that are not excluded
                val list: ArrayList<Long> = ArrayList()
                for (id in viewModel.selectedIds) {
                    if (!viewModel.excludedIds.contains(id)) {
                        list.add(id)
                    }
                }
                // Same count as reportSelectionCount but logged with event code 2. Example:
                // selectedIds {1, 2, 3} with excludedIds {2} gives 2.
                if (viewModel.mode == 0) {
                    EventTracker.logMoreWatchEvent(2, list.size)
                } else {
                    EventTracker.logMoreCollectEvent(2, list.size)
                }
                this.activity.finish()
            }
            10 -> {
                it as View
                this.activity.viewModel.reportSelectionCount()
                this.activity.finish()
            }
            else -> {
                val state = it as HashMap<String, Any?>
                if (state.containsKey("STATE_REFRESH")) {
                    // A STATE_REFRESH entry takes precedence, and STATE_MORE is read only when
                    // that key is absent. Only a flag result equal to true counts as success, so
                    // null or false ends the animation as failed.
                    if (SharedHelpers.logAndGetFlag("STATE_REFRESH===", state.get("STATE_REFRESH"), state, "STATE_REFRESH") == true) {
                        this.activity.binding.refreshLayout.finishRefresh(true)
                    } else {
                        this.activity.binding.refreshLayout.finishRefresh(0, false, null)
                    }
                } else if (SharedHelpers.logAndGetFlag("STATE_MORE===", state.get("STATE_MORE"), state, "STATE_MORE") == true) {
                    this.activity.binding.refreshLayout.finishLoadMore(true)
                } else {
                    this.activity.binding.refreshLayout.finishLoadMore(false)
                }
            }
        }
    }
}
