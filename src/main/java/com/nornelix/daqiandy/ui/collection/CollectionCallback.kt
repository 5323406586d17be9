/*
 * Each instance is one function object whose invoke switches on actionId and casts the argument to
 * the type that action expects. Clicks arrive as views, while observed values arrive as Boolean,
 * List, HashMap or a page bean; a mismatched id and value type fails the cast. Several ViewModel
 * flags form a chain: isLoading toggles edit mode (0), and collectionsLiveData rebinds the adapter
 * and recomputes isDeleting (5). isDeleting then enables the delete button (6), and isRefreshing
 * drives the select-all icon (7). Any id not listed falls to the last branch, which handles
 * isLastPage (11).
 */
package com.nornelix.daqiandy.ui.collection

import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.isVisible
import com.nornelix.daqiandy.bean.Collection
import com.nornelix.daqiandy.bean.RecycleViewLoadDataBean
import com.nornelix.daqiandy.requestBody.CollectionDeleteBody
import com.hugewaves.vidiwave.R
import app.dispatch.AppHelpers
import app.logging2.AppHelper

// Click and observer callbacks of CollectionActivity, chosen by actionId
class CollectionCallback(
    private val activity: CollectionActivity,
    private val actionId: Int,
) : (Any?) -> Unit {

    override fun invoke(arg: Any?) {
        when (actionId) {
            // A true value enters edit mode and false leaves it.
            0 -> toggleEditMode(arg as Boolean)

            1 -> (arg as LinearLayout).let {
                activity.finish()
            }

            // The edit button flips isLoading only when there are items, so an empty list never
            // enters edit mode; isLoading must already hold a value, because it is
            // force-unwrapped.
            2 -> (arg as LinearLayout).let {
                val viewModel = activity.viewModel
                val collections = viewModel.collections
                if (!collections.isNullOrEmpty()) {
                    viewModel.isLoading.value = !viewModel.isLoading.value!!
                }
            }

            3 -> (arg as LinearLayout).let {
                val viewModel = activity.viewModel
                val isRefreshing = viewModel.isRefreshing
                val collections = viewModel.collections
                // all on an empty list is true, so with no items the first branch runs and only
                // sets isRefreshing to false.
                val allSelected = collections.all { it.selectState }

                if (allSelected) {
                    // Reached only when every item is selected, so flipping each one clears them
                    // all.
                    collections.forEach { it.selectState = !it.selectState }
                    isRefreshing.value = false
                } else {
                    collections.forEach { it.selectState = true }
                    isRefreshing.value = true
                }
                // Reposting the same list makes branch 5 rebind the adapter and recompute whether
                // the delete button is enabled.
                viewModel.collectionsLiveData.value = collections
            }

            4 -> (arg as TextView).let {
                val viewModel = activity.viewModel
                // Gathers the ids of selected items only; every selected item must carry a
                // non-null id, since the id is force-unwrapped.
                val ids = mutableListOf<Long>()
                viewModel.collections.forEach { collection ->
                    if (collection.selectState) {
                        ids.add(collection.id!!)
                    }
                }
                val deleteBody = CollectionDeleteBody(ids)
                // The deletion runs as DeleteCollectionsAction with the request body and the same
                // id list; the other two lambdas do nothing.
                viewModel.launch(
                    {
                        DeleteCollectionsAction(viewModel, deleteBody, ids)()
                    },
                    { },
                    { }
                )
            }

            5 -> {
                val list = arg as List<Collection>

                AppHelper.logInfoTagged("filmLibraryLiveData")

                activity.collectionAdapter.setList(list)
                val viewModel = activity.viewModel
                // Computed from viewModel.collections rather than the posted list; for example,
                // three items with one selected gives true, which enables the delete button
                // through branch 6.
                var realData = viewModel.collections.any { it.selectState }

                viewModel.isDeleting.value = realData
            }

            // Clickable and selected are always set together, so the delete button both looks and
            // acts disabled when nothing is selected.
            6 -> (arg as Boolean).let {
                if (it) {
                    activity.binding.tvDelete.isClickable = true
                    activity.binding.tvDelete.isSelected = true
                } else {
                    activity.binding.tvDelete.isClickable = false
                    activity.binding.tvDelete.isSelected = false
                }
            }

            7 -> (arg as Boolean).let {
                activity.binding.imgSelect.isSelected = it
            }

            // The presence of the STATE_REFRESH key decides between ending a refresh and ending a
            // load-more. Only a Boolean true counts as success; a missing key, null or any other
            // value counts as failure.
            8 -> (arg as HashMap<*, *>).let {
                if (it.containsKey("STATE_REFRESH")) {
                    val refresh = it["STATE_REFRESH"] == true
                    AppHelper.logInfoTagged("STATE_REFRESH===" + it["STATE_REFRESH"])
                    if (refresh) {
                        activity.binding.refreshLayout.finishRefresh(true)
                    } else {
                        // Ends the refresh at once and marks it failed.
                        activity.binding.refreshLayout.finishRefresh(0, false, null)
                    }
                } else {
                    val more = it["STATE_MORE"] == true
                    AppHelper.logInfoTagged("STATE_MORE===" + it["STATE_MORE"])
                    if (more) {
                        activity.binding.refreshLayout.finishLoadMore(true)
                    } else {
                        activity.binding.refreshLayout.finishLoadMore(false)
                    }
                }
            }

            9 -> (arg as RecycleViewLoadDataBean<MutableList<Collection>>).let {
                // Appends the next page after the items already shown instead of replacing them.
                activity.collectionAdapter.addData(it.data)
            }

            10 -> (arg as Boolean).let { success ->
                AppHelper.logInfoTagged("COLLECTION_CANCEL====$success")
                val viewModel = activity.viewModel
                val collections = viewModel.collections
                if (success) {
                    AppHelpers.logIntMessage(viewModel.selectedPosition, "deleteItem====")
                    // selectedPosition is set when an item is opened, and -1 means none; resetting
                    // it after the removal stops a repeated event from removing a second item.
                    if (viewModel.selectedPosition >= 0) {
                        collections.removeAt(viewModel.selectedPosition)
                        viewModel.collectionsLiveData.value = collections
                        viewModel.selectedPosition = -1
                    }
                } else {
                    val currentCollections = activity.viewModel.collections
                }
            }

            else -> (arg as Boolean).let {
                // A true value ends loading and shows the no-more-data state; false turns paging
                // back on, for example after a refresh returns to page 1.
                if (it) {
                    activity.binding.refreshLayout.finishLoadMoreWithNoMoreData()
                } else {
                    activity.binding.refreshLayout.setNoMoreData(false)
                }
            }
        }
    }

    private fun toggleEditMode(enabled: Boolean) {
        val titleBinding = activity.binding.titleBinding
        val llSelect = activity.binding.llSelect
        val collectionAdapter = activity.collectionAdapter

        // 更新按钮文本
        titleBinding.tvEdit.text = if (enabled) {
            activity.getString(R.string.film_lib_cancel)
        } else {
            activity.getString(R.string.download_edit)
        }

        // 更新适配器状态
        collectionAdapter.apply {
            // The full rebind makes every row redraw for the new selectable mode.
            selectable = enabled
            notifyDataSetChanged()
        }

        // 显示或隐藏选择区域
        llSelect.isVisible = enabled

        // 进入编辑模式时，清除所有选中状态
        if (enabled) {
            // Along with clearing selections, setting isRefreshing to false turns off the
            // select-all icon. Reposting the list runs branch 5, which sets isDeleting to false
            // and so disables delete. Leaving edit mode keeps each item's selectState as it was.
            activity.viewModel.apply {
                val collections = activity.viewModel.collections
                collections.forEach { it.selectState = false }
                isRefreshing.value = false
                collectionsLiveData.value = collections
            }
        }
    }

}
