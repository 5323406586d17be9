/*
 * Handles every click and LiveData update of FilmLikeActivity in one class, choosing the action by
 * the id given at construction. Click branches change the selection state of the view model's
 * items and push the list through itemsLiveData. The observer for that list recomputes
 * hasSelection, whose own observer enables or disables the delete button. Deletion sends the mids
 * of the selected items and, on success, drops those items from the local list.
 */
package com.nornelix.daqiandy.ui.filmlike

import androidx.lifecycle.Observer
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.bytedance.sdk.openadsdk.core.SharedHelpers
import com.nornelix.base.ErrorResult
import com.nornelix.base.Success
import com.nornelix.daqiandy.bean.LikeVideoBean
import com.nornelix.daqiandy.bean.RecycleViewLoadDataBean
import com.nornelix.daqiandy.requestBody.LikeDeleteBody
import com.hugewaves.vidiwave.R
import app.logging2.AppHelper

class FilmLikeCallback(
    val activity: FilmLikeActivity,
    private val id: Int,
) : (Any?) -> Unit, Observer<Any?> {
    override fun onChanged(value: Any?) = invoke(value)

    override fun invoke(p1: Any?) {
        // Each branch casts p1 to the type its caller supplies, so pairing an id with the wrong
        // source throws ClassCastException.
        when(id){
            0 -> {
                val it = p1 as LinearLayout
                activity.finish()
            }

            1 -> {
                val it = p1 as RecycleViewLoadDataBean<MutableList<LikeVideoBean>>
                activity.filmLikeAdapter.addData(it.data)
            }

            2 -> {
                val it = p1 as Int
                activity.filmLikeAdapter.notifyItemRemoved(it)
            }

            3 -> {
                val it = p1 as Boolean
                // True marks the list as having no more data; false clears that mark so load-more
                // works again.
                if (it) activity.binding.refreshLayout.finishLoadMoreWithNoMoreData() else activity.binding.refreshLayout.setNoMoreData(false)
            }

            4 -> {
                val it = p1 as LinearLayout
                with(activity.viewModel){
                    // With no items, the edit toggle does nothing.
                    if (items.isNotEmpty()) {
                        selectMode.value = !selectMode.value!!
                    }
                }

            }

            5 -> {
                val it = p1 as LinearLayout
                with(activity.viewModel){
                    var isAllSelectedNow = true // 假设当前所有项都是已选中的
                    for (v in items) {
                        if (!v.selectState) {
                            isAllSelectedNow = false // 发现一个未选中项，则当前不是全选状态
                            break
                        }
                    }
                    // An empty list also counts as all selected here, so a tap sets allSelected to
                    // false. When every item is selected, flipping each one clears them all.
                    if (isAllSelectedNow) { // 如果当前是全选状态，则执行全部取消选择
                        for (v in items) { // 遍历所有项，将选择状态取反
                            v.selectState = !v.selectState
                        }
                        allSelected.value = false
                    } else { // 如果当前不是全选状态（或没有项被选中），则执行全选
                        for (v in items) {
                            v.selectState = true
                        }
                        allSelected.value = true
                    }
                    // Reposting the list runs branch 8, which refreshes the adapter and
                    // hasSelection.
                    itemsLiveData.value = items
                }
            }

            6 -> {
                val it = p1 as TextView

                with(activity.viewModel){
                    val deleteList = ArrayList<Long>()
                    for (item in items) {
                        if (item.selectState) {
                            // A selected item with a null mid throws here, before any request is
                            // sent.
                            deleteList.add(item.mid!!)
                        }
                    }
                    val deleteList1 = LikeDeleteBody(deleteList)
                    launch({
                        val result =deleteLike(deleteList1)
                        when (result) {
                            is Success -> {
                                // Removes items by their selectState at the time the result
                                // arrives, not at the time the request was built.
                                items.removeAll { item -> item.selectState }
                                itemsLiveData.postValue(items)
                            }

                            is ErrorResult -> {
                                toastStr.postValue(result.exception.msg)
                            }
                        }
                    }, { }, { })
                }

            }

            7-> {
                val it = p1 as Boolean
                activity.binding.title.tvEdit.text =
                    if (it) activity.getString(R.string.film_lib_cancel) else activity.getString(R.string.download_edit)
                activity.filmLikeAdapter.selectMode = it
                activity.filmLikeAdapter.notifyDataSetChanged()
                activity.binding.llSelect.visibility = if (it) View.VISIBLE else View.GONE
                // Entering select mode starts with nothing selected and the select-all icon
                // cleared.
                if (it){
                    with(activity.viewModel){
                        val items = items
                        for (item in items) {
                            item.selectState = false
                        }
                        itemsLiveData.value = items
                        allSelected.value =  false
                    }
                }
            }

            8 -> {
                val it = p1 as List<LikeVideoBean>
                AppHelper.logInfoTagged("filmLibraryLiveData")
                activity.filmLikeAdapter.setList(it)

                // Recomputed on every list update so the delete button follows the actual
                // selection.
                with(activity.viewModel){
                    var hasSelect = false //默认没有选择
                    for (i in items) {
                        if (i.selectState) {
                            hasSelect = true
                        }
                    }
                    hasSelection.value = hasSelect
                }
            }

            9 -> {
                val it = p1 as Boolean
                // The delete control accepts clicks only while something is selected.
                if (it) {
                    activity.binding.tvDelete.isClickable = true
                    activity.binding.tvDelete.isSelected = true
                } else {
                    activity.binding.tvDelete.isClickable = false
                    activity.binding.tvDelete.isSelected = false
                }
            }
            10 -> {
                val it = p1 as Boolean
                activity.binding.imgSelect.isSelected =  it
            }
            else -> {
                // A map holding STATE_REFRESH is treated as a refresh result; any other map is
                // treated as a load-more result.
                val it = p1 as HashMap<String, Boolean>

                if (it.containsKey("STATE_REFRESH")) {
                    // The helper's result is compared with true, so a null flag ends the refresh
                    // as failed.
                    if (SharedHelpers.logAndGetFlag("STATE_REFRESH===", it["STATE_REFRESH"], it, "STATE_REFRESH") == true) {
                        activity.binding.refreshLayout.finishRefresh(true)
                    } else {
                        activity.binding.refreshLayout.finishRefresh(0, false, null)
                    }
                } else {
                    // Likewise, a missing or null STATE_MORE finishes load-more as failed.
                    if (SharedHelpers.logAndGetFlag("STATE_MORE===", it["STATE_MORE"], it, "STATE_MORE") == true) {
                        activity.binding.refreshLayout.finishLoadMore(true)
                    } else {
                        activity.binding.refreshLayout.finishLoadMore(false)
                    }
                }
            }
        }
    }

}
