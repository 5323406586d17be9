/*
 * Performs one film library action, chosen by the actionId fixed at construction, and serves both
 * as a click handler and as a LiveData observer. For observers, p1 is the emitted value, and each
 * branch casts it to its expected type, so pairing an id with the wrong source throws. Branches
 * mutate the view model's items list in place and then write itemsLive. The id 4 observer of
 * itemsLive rebinds the adapter and recomputes hasSelection, which drives the delete button
 * through id 5.
 */
package com.nornelix.daqiandy.ui.filmlibrary

import android.view.View
import com.bytedance.sdk.openadsdk.core.SharedHelpers
import com.nornelix.daqiandy.app.DqApplication
import com.nornelix.daqiandy.bean.AddLibraryBean
import com.nornelix.daqiandy.bean.FilmLibrary
import com.nornelix.daqiandy.bean.RecycleViewLoadDataBean
import com.nornelix.daqiandy.requestBody.LibraryDeleteBody
import com.hugewaves.vidiwave.R
import logging.LogHelper

class FilmLibraryHandler(private val activity: FilmLibraryActivity, private val actionId: Int) :
    (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (actionId) {
            0 -> {
                // Entering select mode clears every selection and republishes the list, so the
                // select-all icon and the delete button both reset.
                val selectMode = p1 as Boolean
                activity.binding.title.tvEdit.text = if (selectMode) activity.getString(R.string.film_lib_cancel) else activity.getString(
                    R.string.download_edit)
                activity.filmLibraryAdapter.selectMode = selectMode
                activity.filmLibraryAdapter.notifyDataSetChanged()
                activity.binding.llSelect.setVisibility(if (selectMode) View.VISIBLE else View.GONE)
                if (selectMode) {
                    // select mode, unselect all first
                    val viewModel = activity.viewModel
                    val items = viewModel.items
                    items.forEach { it.selectState = false }
                    viewModel.itemsLive.value = items
                    viewModel.allSelected.value = false
                }
            }

            1 -> {
                val viewModel = activity.viewModel
                val items = viewModel.items
                if (items.isNotEmpty()) {
                    // Edit mode cannot be toggled while the list is empty; the !! assumes editMode
                    // already holds a value.
                    viewModel.editMode.value = !viewModel.editMode.value!!
                }
            }

            2 -> {
                val viewModel = activity.viewModel
                val selectAll = viewModel.allSelected
                val items = viewModel.items
                // If every item is selected, flipping each one deselects them all; otherwise all
                // become selected. An empty list counts as all selected, so it only sets
                // allSelected to false.
                val isAllSelect = items.all { it.selectState }
                if (isAllSelect) {
                    items.forEach { it.selectState = !it.selectState }
                    selectAll.value = false
                } else {
                    items.forEach { it.selectState = true }
                    selectAll.value = true
                }
                viewModel.itemsLive.value = items
            }

            3 -> {
                val viewModel = activity.viewModel
                val ids = ArrayList<Long>()
                val movieIds = ArrayList<Long>()
                val items = viewModel.items
                // Both id lists come only from selected items, and each selected item must have a
                // non-null id and movieId.
                items.forEach {
                    if (it.selectState) {
                        ids.add(it.id!!)
                        movieIds.add(it.movieId!!)
                    }
                }
                val uid = SharedHelpers.getPackageName(DqApplication.Companion)!!
                val body = LibraryDeleteBody(ids, uid)
                // The delete request runs through the view model's launch with the collected ids;
                // the two other lambdas do nothing.
                viewModel.launch(
                    { deleteLibraryAction(viewModel, body, ids, movieIds) },
                    { },
                    { }
                )
            }

            4 -> {
                val items = p1 as MutableList<FilmLibrary>?
                LogHelper.logInfoTagged("filmLibraryLiveData")
                activity.filmLibraryAdapter.setList(items)
                val viewModel = activity.viewModel
                // Selection is recomputed from viewModel.items rather than from p1, and the result
                // feeds action 5.
                viewModel.hasSelection.value = viewModel.items.any { it.selectState }
            }

            5 -> {
                val selectState = p1 as Boolean
                // Delete is clickable and drawn as selected only while at least one item is
                // selected.
                if (selectState) {
                    activity.binding.tvDelete.isClickable = true
                    activity.binding.tvDelete.isSelected = true
                } else {
                    activity.binding.tvDelete.isClickable = false
                    activity.binding.tvDelete.isSelected = false
                }
            }

            6 -> {
                activity.binding.imgSelect.isSelected = p1 as Boolean
            }

            7 -> {
                val map = p1 as HashMap<String, Boolean?>
                // A map carrying STATE_REFRESH ends a refresh, and any other map ends a load-more.
                // Only a flag equal to true counts as success, so false or null finish as failed.
                when {
                    map.containsKey("STATE_REFRESH") -> {
                        if (SharedHelpers.logAndGetFlag("STATE_REFRESH===", map["STATE_REFRESH"], map, "STATE_REFRESH") == true) {
                            activity.binding.refreshLayout.finishRefresh(true)
                        } else {
                            activity.binding.refreshLayout.finishRefresh(0, false, null)
                        }
                    }

                    else -> {
                        if (SharedHelpers.logAndGetFlag("STATE_MORE===", map["STATE_MORE"], map, "STATE_MORE") == true) {
                            activity.binding.refreshLayout.finishLoadMore(true)
                        } else {
                            activity.binding.refreshLayout.finishLoadMore(false)
                        }
                    }
                }
            }

            8 -> {
                val loadDataBean = p1 as RecycleViewLoadDataBean<MutableList<FilmLibrary>>
                // Appends the loaded page to the adapter's existing rows instead of replacing
                // them.
                activity.filmLibraryAdapter.addData(loadDataBean.data)
            }

            9 -> {
                val removedPosition = p1 as Int
                // Only sends the adapter a removal notification for that position.
                activity.filmLibraryAdapter.notifyItemRemoved(removedPosition)
            }

            10 -> {
                val addFlag = p1 as AddLibraryBean
                // Adding re-appends the film stashed by an earlier removal. Removing moves the
                // item at lastPosition, set when an item was opened, into currentFilm. For
                // example, lastPosition 2 moves items[2] out and shrinks the list by one, and the
                // reset to -1 blocks a repeat.
                if (addFlag.addLibrary) {
                    val viewModel = activity.viewModel
                    val items = viewModel.items
                    if (viewModel.currentFilm != null) {
                        items.add(viewModel.currentFilm!!)
                        viewModel.itemsLive.value = items
                        viewModel.currentFilm = null
                    }
                } else {
                    val viewModel = activity.viewModel
                    val items = viewModel.items
                    if (viewModel.lastPosition >= 0) {
                        viewModel.currentFilm = items[viewModel.lastPosition]
                        items.removeAt(viewModel.lastPosition)
                        viewModel.itemsLive.value = items
                        viewModel.lastPosition = -1
                    }
                }
            }

            11->{
                val hasMore = p1 as Boolean
                if (hasMore) {
                    activity.binding.refreshLayout.finishLoadMoreWithNoMoreData()
                } else {
                    activity.binding.refreshLayout.setNoMoreData(false)
                }
            }

            else -> {
                activity.finish()
            }
        }
    }
}
