/*
 * Routes the history screen's button clicks and LiveData updates through one function object,
 * where the integer given at construction picks the branch in invoke. HistoryActivity builds one
 * instance per source and passes it as a click handler or an observer, so the type of p1 depends
 * on the branch. Branches read and write the activity's adapter, bindings and view model, and some
 * feed others. Branch 3 sets selectAllLiveData and pendingLiveData, which return as branches 9 and
 * 10, and branch 0 flips hasItemsLiveData, which returns as branch 7.
 */
package com.nornelix.daqiandy.ui.history

import android.view.View
import com.nornelix.daqiandy.bean.MultipleHistoryItem
import com.nornelix.daqiandy.bean.RecycleViewLoadDataBean
import com.nornelix.daqiandy.requestBody.DeleteWatchHistoryBody
import com.nornelix.daqiandy.widgets.ConfirmDialogFragment
import com.hugewaves.vidiwave.R

class HistoryActionHandler(private val activity: HistoryActivity, private val actionType: Int) :
    (Any?) -> Unit {

    override fun invoke(p1: Any?) {
        // Values 0 to 3 and 11 come from clicks, and 4 to 10 come from observed LiveData. Any
        // value without its own branch closes the activity.
        when (actionType) {
            0 -> {
                // Edit mode can't be entered while the list is empty. Otherwise flipping
                // hasItemsLiveData makes branch 7 show or hide the selection bar.
                if (activity.viewModel.historyItems.isEmpty()) {
                    return
                }
                activity.viewModel.hasItemsLiveData.run {
                    value = !value!!
                }
            }

            1 -> {
                // Nothing is cleared until the user confirms. The callback then calls the view
                // model's fetchWatchHistory; the repository method of that name sends
                // removeAllWatchHistory.
                val confirmDialog = ConfirmDialogFragment()
                confirmDialog.showDialog(
                    activity.supportFragmentManager,
                    activity.getString(R.string.history_tip),
                    null,
                    //注册回调
                    confirmListener = {
                        activity.viewModel.fetchWatchHistory()
                    }
                )
            }

            2 -> {
                val viewModel = activity.viewModel
                val historyAdapter = activity.historyAdapter
                val data = historyAdapter.data as MutableList<MultipleHistoryItem>
                val selectList = mutableListOf<Long>().apply {
                    // Walks the adapter data from last to first and collects the mid of each
                    // selected row, and continue skips a row whose historyItem or mid is null.
                    // Example: rows 0 and 2 selected with mids 10 and 30 give [30, 10].
                    for (position in data.size - 1 downTo 0) {
                        if (data[position].selectState) {
                            add(data[position].historyItem?.mid?.toLong() ?: continue)
                        }
                    }
                }
                // loadHistory runs only after deleteWatchHistory returns in the same block, so a
                // delete that throws skips the reload. An empty selection still sends a request
                // with an empty list.
                viewModel.launch({
                    viewModel.apiService.deleteWatchHistory(
                        DeleteWatchHistoryBody(selectList)
                    )
                    //删除成功后，请求接口
                    viewModel.loadHistory()
                }, {}, {})
            }

            3 -> {
                val viewModel = activity.viewModel
                val historyAdapter = activity.historyAdapter
                val data = historyAdapter.data as MutableList<MultipleHistoryItem>

                val selectAllLiveData = viewModel.selectAllLiveData

                // The rows count as all selected unless an unselected one is found, so an empty
                // list takes the first branch.
                var isSelectAll = true
                for (item in data) {
                    if (!item.selectState) {
                        isSelectAll = false
                    }
                }
                // When every row is selected, flipping each one clears them all and the select-all
                // flag goes false. Otherwise every row is set selected. Example: 3 rows with 2
                // selected end with all 3 selected and the flag true.
                if (isSelectAll) {
                    for (item in data) {
                        item.selectState = !item.selectState
                    }
                    selectAllLiveData.value = false
                } else {
                    for (item in data) {
                        item.selectState = true
                    }
                    selectAllLiveData.value = true
                }
                // Posting the data makes branch 10 redraw every row, and the select-all flag
                // reaches branch 9, which updates imgSelect.
                viewModel.pendingLiveData.value = data
            }

            4 -> {
                // p1 maps state keys to result flags. STATE_REFRESH takes precedence and returns
                // early, and STATE_MORE is read only when that key is absent.
                val hashMap = p1 as HashMap<String, Boolean?>
                if (hashMap.containsKey("STATE_REFRESH")) {
                    val flag = com.bytedance.sdk.openadsdk.core.SharedHelpers.logAndGetFlag(
                        "STATE_REFRESH===", hashMap["STATE_REFRESH"], hashMap, "STATE_REFRESH"
                    )
                    // Only a flag equal to true counts as success. False and null both end the
                    // refresh at once as failed, through the 0 delay and false arguments.
                    if (flag == true) {
                        activity.binding.refreshLayout.finishRefresh(true)
                    } else {
                        activity.binding.refreshLayout.finishRefresh(
                            0,
                            false,
                            null
                        )
                    }
                    return
                }
                val flag = com.bytedance.sdk.openadsdk.core.SharedHelpers.logAndGetFlag(
                    "STATE_MORE===", hashMap["STATE_MORE"], hashMap, "STATE_MORE"
                )
                // As with refresh, a null or false flag ends load-more as failed.
                if (flag == true) {
                    activity.binding.refreshLayout.finishLoadMore(true)
                } else {
                    activity.binding.refreshLayout.finishLoadMore(false)
                }
            }

            5 -> {
                // A page response appends its data to the adapter, whereas branch 6 replaces the
                // whole list.
                val pageResp = p1 as RecycleViewLoadDataBean<ArrayList<MultipleHistoryItem>>
                activity.historyAdapter.addData(pageResp.data)
            }

            6 -> {
                val listResp = p1 as List<MultipleHistoryItem>
                activity.historyAdapter.setList(listResp)
            }

            7 -> {
                val select = p1 as Boolean
                // Entering edit mode shows the selection bar and relabels the title button as
                // cancel. Leaving it hides the bar and clears the select-all icon.
                activity.binding.titleBar.tvEdit.text = if (select) {
                    activity.binding.tvDelete.text =
                        activity.getString(R.string.download_btn_delete)
                    activity.binding.llSelect.visibility = View.VISIBLE
                    activity.getString(R.string.download_edit_cancel)
                } else {
                    activity.binding.llSelect.visibility = View.GONE
                    activity.binding.imgSelect.isSelected = false
                    activity.getString(R.string.download_edit)
                }

                val historyAdapter = activity.historyAdapter
                historyAdapter.selectMode = select
                // Either way, every row is deselected and selectMode is updated, so onItemClick
                // knows whether a tap selects or opens a row. The range update sends payload 0 to
                // all rows.
                for (item in historyAdapter.data) {
                    (item as com.nornelix.daqiandy.bean.MultipleHistoryItem).selectState = false
                }
                historyAdapter.notifyItemRangeChanged(0, historyAdapter.data.size, 0)
            }

            8 -> {
                // The view model posts true once the last page is reached.
                val hasMore = !(p1 as Boolean)
                if (hasMore) {
                    // With more pages available, the no-more-data state is reset and load more is
                    // switched back on. Otherwise load more is switched off.
                    activity.binding.refreshLayout.resetNoMoreData()
                    activity.binding.refreshLayout.setEnableLoadMore(true)
                } else {
                    //没有更多数据：没有更多数据并关闭上拉加载
                    activity.binding.refreshLayout.setEnableLoadMore(false)
                }

            }

            9 -> {
                activity.binding.imgSelect.isSelected = p1 as Boolean
            }

            10 -> {
                val pendingDataResp = p1 as List<MultipleHistoryItem>
                val historyAdapter = activity.historyAdapter
                // Redraws every row with payload 0, so that selection changes made in branch 3
                // appear.
                historyAdapter.notifyItemRangeChanged(0, historyAdapter.data.size, 0)
            }

            else -> {
                // The back button's handler, built with 11, lands here.
                activity.finish()
            }
        }

    }


}
